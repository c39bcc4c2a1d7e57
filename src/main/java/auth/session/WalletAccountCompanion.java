/*
 * Returns the shared WalletAccountSerializer singleton instead of building a new serializer.
 */
package auth.session;

import kotlinx.serialization.KSerializer;

public final class WalletAccountCompanion {
    public final KSerializer<WalletAccount> serializer() {
        return WalletAccountSerializer.INSTANCE;
    }
}
