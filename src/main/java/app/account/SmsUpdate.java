/*
 * Immutable value for a phone-number change in an account update, holding an optional previous
 * number, the required new number and a code. It is compared, hashed and printed by all three
 * fields.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

public final class SmsUpdate implements AccountUpdate {
    public final String oldPhoneNumber;
    public final String newPhoneNumber;
    public final String code;

    /**
     * newPhoneNumber and code are checked for null. oldPhoneNumber is stored unchecked and may be
     * null.
     */
    public SmsUpdate(String oldPhoneNumber, String newPhoneNumber, String code) {
        Intrinsics.checkNotNullParameter(newPhoneNumber, "newPhoneNumber");
        Intrinsics.checkNotNullParameter(code, "code");
        this.oldPhoneNumber = oldPhoneNumber;
        this.newPhoneNumber = newPhoneNumber;
        this.code = code;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SmsUpdate)) {
            return false;
        } else {
            SmsUpdate that = (SmsUpdate)o;
            if (!Intrinsics.areEqual(this.oldPhoneNumber, that.oldPhoneNumber)) {
                return false;
            } else if (!Intrinsics.areEqual(this.newPhoneNumber, that.newPhoneNumber)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.code, that.code);
            }
        }
    }

    public int hashCode() {
        // A null oldPhoneNumber counts as 0, and each field is then folded in with 31. For
        // example, null, "1" (49) and "2" (50) give 49*31+50 = 1569.
        int result = this.oldPhoneNumber == null ? 0 : this.oldPhoneNumber.hashCode();
        result = result * 31 + this.newPhoneNumber.hashCode();
        return result * 31 + this.code.hashCode();
    }

    public String toString() {
        // The text is labelled Sms rather than with the class name.
        return "Sms(oldPhoneNumber=" + this.oldPhoneNumber + ", newPhoneNumber=" + this.newPhoneNumber + ", code=" + this.code + ")";
    }
}
