package wallet.webview;

import serialization.KSerializer;

/**
 * Hands out the shared serializer for RecoverWalletResponseData.
 */
public final class RecoverWalletResponseDataCompanion {
    public final KSerializer serializer() {
        return RecoverWalletResponseDataSerializer.INSTANCE;
    }
}
