/*
 * Returns the shared EmailAddressAccountSerializer instance for encoding and decoding
 * EmailAddressAccount.
 */
package auth.session;

import kotlinx.serialization.KSerializer;

public final class EmailAddressAccountCompanion {

    public final KSerializer<EmailAddressAccount> serializer() {
        return EmailAddressAccountSerializer.INSTANCE;
    }
}
