/*
 * Credential made of a phone number and a code, both required, with equality and hash taking both
 * in that order.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

public final class SmsCodeCredential implements Credentials {
   public final String code;
   public final String phoneNumber;

   public SmsCodeCredential(String phoneNumber, String code) {
      Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
      Intrinsics.checkNotNullParameter(code, "code");
      this.phoneNumber = phoneNumber;
      this.code = code;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SmsCodeCredential)) {
         return false;
      } else {
         SmsCodeCredential that = (SmsCodeCredential)other;
         // Exact string comparison, so the same number written with different spacing or prefix
         // does not match.
         if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) {
            return false;
         } else if (!Intrinsics.areEqual(this.code, that.code)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int hashCode() {
      int phoneHash = this.phoneNumber.hashCode();
      int codeHash = this.code.hashCode();
      // Worked example: phoneNumber "1" (hash 49) and code "2" (hash 50) give 49*31+50 = 1569.
      // Swapping them gives 50*31+49 = 1599.
      return phoneHash * 31 + codeHash;
   }

   public final String toString() {
      return "Sms(phoneNumber=" + this.phoneNumber + ", code=" + this.code + ")";
   }
}
