package wallet.webview;

/**
 * Hands out the shared serializer for CreateSolanaWalletResponse.
 */
public final class CreateSolanaWalletResponseCompanion {
    public final p4.a_2 serializer() {
        return CreateSolanaWalletSerializer.INSTANCE;
    }
}
