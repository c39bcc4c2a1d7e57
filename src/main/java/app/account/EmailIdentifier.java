/*
 * Identifier keyed by one required email string, with equality and hash taken from it.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

public final class EmailIdentifier implements Identifier {
    public final String email;

    public EmailIdentifier(String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        this.email = email;
    }

    @Override
    public final boolean equals(Object object) {
        // Falls through to true both for the same reference and for another EmailIdentifier with a
        // matching email. Only a type mismatch or a different string returns false.
        if (this != object) {
            if (!(object instanceof EmailIdentifier)) {
                return false;
            }
            String email = ((EmailIdentifier) object).email;
            if (!Intrinsics.areEqual(this.email, email)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.email.hashCode();
    }

    @Override
    public final String toString() {
        return "Email(email=" + this.email + ")";
    }
}
