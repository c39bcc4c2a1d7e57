/*
 * Credential pairing an optional email address with a required code string, with equality and hash
 * over both fields.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

public final class EmailCodeCredential implements Credentials {
   public final String code;
   public final String emailAddress;

   public EmailCodeCredential(String emailAddress, String code) {
      // Only code is checked; an EmailCodeCredential with a null emailAddress still builds.
      Intrinsics.checkNotNullParameter(code, "code");
      this.emailAddress = emailAddress;
      this.code = code;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EmailCodeCredential)) {
         return false;
      } else {
         EmailCodeCredential that = (EmailCodeCredential)other;
         if (!Intrinsics.areEqual(this.emailAddress, that.emailAddress)) {
            return false;
         } else if (!Intrinsics.areEqual(this.code, that.code)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int hashCode() {
      // A null emailAddress adds zero, as equals accepts one.
      int emailHash = this.emailAddress == null ? 0 : this.emailAddress.hashCode();
      int codeHash = this.code.hashCode();
      // Worked example: a null emailAddress and code "1" (hash 49) give 0*31+49 = 49. A non-null
      // address adds 31 times its own hash.
      return emailHash * 31 + codeHash;
   }

   public final String toString() {
      return "Email(emailAddress=" + this.emailAddress + ", code=" + this.code + ")";
   }
}
