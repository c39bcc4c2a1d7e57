/*
 * Immutable wrapper for one required phone number, whose equality, hash and text form depend only
 * on that number.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneAccount implements AccountDetails {
    public final String phoneNumber;

    public PhoneAccount(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else {
            return !(o instanceof PhoneAccount) ? false : Intrinsics.areEqual(this.phoneNumber, ((PhoneAccount)o).phoneNumber);
        }
    }

    public int hashCode() {
        // Returns the String hash unchanged, which keeps it consistent with equals on the single
        // field. For example, "1" gives 49.
        return this.phoneNumber.hashCode();
    }

    public String toString() {
        return "PhoneAccount(phoneNumber=" + this.phoneNumber + ")";
    }
}
