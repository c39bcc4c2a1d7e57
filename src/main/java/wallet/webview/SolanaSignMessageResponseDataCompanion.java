/*
 * Returns the shared SolanaSignMessageResponseDataSerializer singleton as
 * SolanaSignMessageResponseData's serializer.
 */
package wallet.webview;

import kotlinx.serialization.KSerializer;

public final class SolanaSignMessageResponseDataCompanion {
    public final KSerializer serializer() {
        return SolanaSignMessageResponseDataSerializer.INSTANCE;
    }
}
