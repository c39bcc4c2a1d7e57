/*
 * Account details holding one required email address, with equality and hash taken from that
 * string alone.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

public final class EmailAccount implements AccountDetails {
   public final String emailAddress;

   public EmailAccount(String emailAddress) {
      Intrinsics.checkNotNullParameter(emailAddress, "emailAddress");
      this.emailAddress = emailAddress;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof EmailAccount)) {
         return false;
      } else {
         EmailAccount that = (EmailAccount)other;
         // String equality is case-sensitive, so addresses differing only in letter case count as
         // different accounts.
         if (!Intrinsics.areEqual(this.emailAddress, that.emailAddress)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int hashCode() {
      // Consistent with equals: equal addresses always give the same hash.
      return this.emailAddress.hashCode();
   }

   public final String toString() {
      return "EmailAccount(emailAddress=" + this.emailAddress + ")";
   }
}
