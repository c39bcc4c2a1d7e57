/*
 * Returns the one shared serializer object for RecoverWalletRequestData.
 */
package webview;

import kotlinx.serialization.KSerializer;

public final class RecoverWalletRequestDataCompanion {
    public final KSerializer serializer() {
        return RecoverWalletRequestDataSerializer.INSTANCE;
    }
}
