/*
 * Immutable account value wrapping one phone number, which alone decides equality, hash and text.
 */
package account.model;

import kotlin.jvm.internal.Intrinsics;

public final class PhoneAccount implements Account {
    public final String phoneNumber;

    /**
     * The number must be non-null; Intrinsics throws otherwise, so hashCode needs no guard.
     */
    public PhoneAccount(String phoneNumber) {
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.phoneNumber = phoneNumber;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof PhoneAccount)) {
            return false;
        }
        // Numbers compare as exact strings, so two differently formatted forms of the same number
        // are unequal.
        if (!Intrinsics.areEqual(this.phoneNumber, ((PhoneAccount) object).phoneNumber)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return this.phoneNumber.hashCode();
    }

    @Override
    public final String toString() {
        return "PhoneAccount(phoneNumber=" + this.phoneNumber + ")";
    }
}
