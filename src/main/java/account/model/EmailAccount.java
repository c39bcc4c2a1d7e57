package account.model;

import M3.i_2;
import util.DataClassSupport;

/**
 * Account identified only by its email address, which must not be null.
 */
public final class EmailAccount implements Account {
    public final String emailAddress;

    public EmailAccount(String emailAddress) {
        i_2.e(emailAddress, "emailAddress");
        this.emailAddress = emailAddress;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof EmailAccount)) {
            return false;
        }
        // Equality and hash both depend on emailAddress alone, so they stay consistent with each
        // other.
        if (!i_2.a(this.emailAddress, ((EmailAccount) object).emailAddress)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.emailAddress.hashCode();
    }

    @Override
    public final String toString() {
        return DataClassSupport.concat("EmailAccount(emailAddress=", this.emailAddress, ")");
    }
}
