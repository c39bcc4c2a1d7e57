/*
 * Returns CreateSolanaWalletSerializer as the serializer for CreateSolanaWalletResponse, through
 * the Companion field.
 */
package wallet.webview;

import kotlinx.serialization.KSerializer;

public final class CreateSolanaWalletResponseCompanion {
    public final KSerializer serializer() {
        return CreateSolanaWalletSerializer.INSTANCE;
    }
}
