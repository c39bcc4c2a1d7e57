/*
 * Returns the shared RecoverWalletResponseDataSerializer singleton as RecoverWalletResponseData's
 * serializer.
 */
package wallet.webview;

import kotlinx.serialization.KSerializer;

public final class RecoverWalletResponseDataCompanion {
    public final KSerializer serializer() {
        return RecoverWalletResponseDataSerializer.INSTANCE;
    }
}
