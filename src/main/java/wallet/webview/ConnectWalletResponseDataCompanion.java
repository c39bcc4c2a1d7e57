/*
 * Returns the one shared ConnectWalletResponseData serializer, reached through the class's
 * Companion field.
 */
package wallet.webview;

import kotlinx.serialization.KSerializer;

public final class ConnectWalletResponseDataCompanion {
    public final KSerializer serializer() {
        return ConnectWalletResponseDataSerializer.INSTANCE;
    }
}
