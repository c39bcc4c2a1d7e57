/*
 * Returns CreateWalletResponseSerializer as the serializer for CreateEthereumWalletResponse,
 * through the class's Companion field.
 */
package wallet.webview;

import kotlinx.serialization.KSerializer;

public final class CreateEthereumWalletResponseCompanion {
    public final KSerializer serializer() {
        return CreateWalletResponseSerializer.INSTANCE;
    }
}
