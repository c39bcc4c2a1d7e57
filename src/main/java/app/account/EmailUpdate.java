/*
 * Immutable value for an email change in an account update, holding an optional previous address,
 * the required new address and a code. Equality, hashing and the text form use all three fields.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

public final class EmailUpdate implements AccountUpdate {
    public final String oldEmail;
    public final String newEmail;
    public final String code;

    /**
     * Only newEmail and code are checked, so oldEmail is the one field that may hold null.
     */
    public EmailUpdate(String oldEmail, String newEmail, String code) {
        Intrinsics.checkNotNullParameter(newEmail, "newEmail");
        Intrinsics.checkNotNullParameter(code, "code");
        this.oldEmail = oldEmail;
        this.newEmail = newEmail;
        this.code = code;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof EmailUpdate)) {
            return false;
        } else {
            EmailUpdate that = (EmailUpdate)o;
            if (!Intrinsics.areEqual(this.oldEmail, that.oldEmail)) {
                return false;
            } else if (!Intrinsics.areEqual(this.newEmail, that.newEmail)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.code, that.code);
            }
        }
    }

    /**
     * A null oldEmail counts as 0, and each later field is folded in with 31. For example, null,
     * "a" (97) and "b" (98) give 0*31+97 = 97, then 97*31+98 = 3105.
     */
    public int hashCode() {
        int result = this.oldEmail == null ? 0 : this.oldEmail.hashCode();
        result = result * 31 + this.newEmail.hashCode();
        return result * 31 + this.code.hashCode();
    }

    public String toString() {
        return "Email(oldEmail=" + this.oldEmail + ", newEmail=" + this.newEmail + ", code=" + this.code + ")";
    }
}
