/*
 * Immutable account value wrapping one email address, which alone decides equality, hash and text.
 */
package account.model;

import kotlin.jvm.internal.Intrinsics;

public final class EmailAccount implements Account {
    public final String emailAddress;

    /**
     * The address must be non-null; Intrinsics throws at construction otherwise, which lets
     * hashCode call it without a guard.
     */
    public EmailAccount(String emailAddress) {
        Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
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
        // Comparison is exact String equality, so any difference in case or spacing makes two
        // accounts unequal.
        if (!Intrinsics.areEqual(this.emailAddress, ((EmailAccount) object).emailAddress)) {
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
        return "EmailAccount(emailAddress=" + this.emailAddress + ")";
    }
}
