/*
 * Returns the shared CreateAdditionalWalletResponseSerializer singleton as
 * CreateAdditionalWalletResponse's serializer.
 */
package wallet.webview;

import kotlinx.serialization.KSerializer;

public final class CreateAdditionalWalletResponseCompanion {
    public final KSerializer serializer() {
        return CreateAdditionalWalletResponseSerializer.INSTANCE;
    }
}
