package wallet.webview;

import serialization.KSerializer;

/**
 * Hands out the shared serializer for ConnectWalletResponse.
 */
public final class ConnectWalletResponseCompanion {
    public final KSerializer serializer() {
        return ConnectWalletResponseSerializer.INSTANCE;
    }
}
