/*
 * Returns the single CreateAdditionalWalletResponseData serializer, so callers can obtain it from
 * the class's Companion.
 */
package wallet.webview;

import kotlinx.serialization.KSerializer;

public final class CreateAdditionalWalletResponseDataCompanion {
    public final KSerializer serializer() {
        return CreateAdditionalWalletResponseDataSerializer.INSTANCE;
    }
}
