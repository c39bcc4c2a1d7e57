package wallet.webview;

/**
 * Hands out the shared serializer for ConnectWalletResponseData.
 */
public final class ConnectWalletResponseDataCompanion {
    public final p4.a_2 serializer() {
        return ConnectWalletResponseDataSerializer.INSTANCE;
    }
}
