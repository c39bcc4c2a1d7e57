package wallet.webview;

import kotlinx.serialization.KSerializer;

/**
 * Hands out the shared serializer for RecoverWalletResponse.
 */
public final class RecoverWalletResponseCompanion {
    /**
     * Every call returns the same shared serializer instance.
     */
    public final KSerializer serializer() {
        return WalletsRecoverSerializer.INSTANCE;
    }
}
