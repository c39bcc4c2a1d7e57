/*
 * Returns the shared UserSignerSignResponseDataSerializer singleton as
 * UserSignerSignResponseData's serializer.
 */
package wallet.webview;

import kotlinx.serialization.KSerializer;

public final class UserSignerSignResponseDataCompanion {
    public final KSerializer serializer() {
        return UserSignerSignResponseDataSerializer.INSTANCE;
    }
}
