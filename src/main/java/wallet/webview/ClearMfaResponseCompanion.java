/*
 * Returns the shared ClearMfaResponseSerializer singleton as ClearMfaResponse's serializer.
 */
package wallet.webview;

import kotlinx.serialization.KSerializer;

public final class ClearMfaResponseCompanion {
    public final KSerializer serializer() {
        return ClearMfaResponseSerializer.INSTANCE;
    }
}
