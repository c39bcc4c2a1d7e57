/*
 * Holds a linked email account as an immutable LinkedAccount with a single address.
 * EmailAddressAccountSerializer decodes the address element and passes its presence bit to the
 * constructor. Unlike the sibling account types, this constructor takes the address first and the
 * mask second.
 */
package auth.session;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class EmailAddressAccount implements LinkedAccount {

    public static final EmailAddressAccountCompanion Companion = new EmailAddressAccountCompanion();

    public final String emailAddress;

    /**
     * The mask comes second. Bit 1 must be set, otherwise PluginExceptionsKt.throwMissingFieldException is called.
     */
    public EmailAddressAccount(String emailAddress, int seen) {
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, EmailAddressAccountSerializer.INSTANCE.getDescriptor());
        }

        this.emailAddress = emailAddress;
    }

    @Override
    public final String toString() {
        return "EmailAddressAccount(emailAddress=" + this.emailAddress + ")";
    }

    @Override
    public final int hashCode() {
        // The hash is only the address string's hash, so emailAddress must be non-null. Equality
        // likewise compares only that one field.
        return this.emailAddress.hashCode();
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EmailAddressAccount)) {
            return false;
        }

        EmailAddressAccount that = (EmailAddressAccount) obj;

        if (!Intrinsics.areEqual(this.emailAddress, that.emailAddress)) {
            return false;
        }

        return true;
    }
}
