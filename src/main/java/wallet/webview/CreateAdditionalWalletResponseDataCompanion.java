package wallet.webview;

/**
 * Hands out the shared serializer for CreateAdditionalWalletResponseData.
 */
public final class CreateAdditionalWalletResponseDataCompanion {
    public final p4.a_2 serializer() {
        return CreateAdditionalWalletResponseDataSerializer.INSTANCE;
    }
}
