package wallet.webview;

/**
 * Hands out the shared serializer instance for CreateEthereumWalletResponse.
 */
public final class CreateEthereumWalletResponseCompanion {
    public final p4.a_2 serializer() {
        return CreateWalletResponseSerializer.INSTANCE;
    }
}
