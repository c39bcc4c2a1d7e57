/*
 * Returns the one shared serializer object for CreateSolanaWalletRequestData.
 */
package webview;

import kotlinx.serialization.KSerializer;

public final class CreateSolanaWalletRequestDataCompanion {
    public final KSerializer serializer() {
        return CreateSolanaWalletRequestDataSerializer.INSTANCE;
    }
}
