package wallet.webview;

import serialization.KSerializer;

/**
 * Hands out the shared serializer for CreateAdditionalWalletResponse.
 */
public final class CreateAdditionalWalletResponseCompanion {
    public final KSerializer serializer() {
        return CreateAdditionalWalletResponseSerializer.INSTANCE;
    }
}
