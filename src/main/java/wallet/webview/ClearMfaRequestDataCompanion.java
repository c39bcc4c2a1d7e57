/*
 * Returns the shared ClearMfaRequestData serializer, so callers can reach it through the class's
 * Companion field.
 */
package wallet.webview;

import kotlinx.serialization.KSerializer;

public final class ClearMfaRequestDataCompanion {
    public final KSerializer serializer() {
        return ClearMfaRequestDataSerializer.INSTANCE;
    }
}
