/*
 * Returns the shared ConnectWalletResponseSerializer singleton as ConnectWalletResponse's
 * serializer.
 */
package wallet.webview;

import kotlinx.serialization.KSerializer;

public final class ConnectWalletResponseCompanion {
    public final KSerializer serializer() {
        return ConnectWalletResponseSerializer.INSTANCE;
    }
}
