/*
 * Returns the one shared serializer instance for MfaSetTokenRequestData.
 */
package wallet.webview;

import kotlinx.serialization.KSerializer;

public final class MfaSetTokenRequestDataCompanion {
    public final KSerializer serializer() {
        return MfaSetTokenRequestDataSerializer.INSTANCE;
    }
}
