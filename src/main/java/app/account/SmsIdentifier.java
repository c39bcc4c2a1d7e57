/*
 * Identifier for one required phone number string, with equality and hash using it alone.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

public final class SmsIdentifier implements Identifier {
   public final String phoneNumber;

   public SmsIdentifier(String phoneNumber) {
      Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
      this.phoneNumber = phoneNumber;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SmsIdentifier)) {
         return false;
      } else {
         SmsIdentifier that = (SmsIdentifier)other;
         // The numbers are compared as exact text, so formatting differences such as spaces or a
         // leading plus sign make identifiers unequal.
         if (!Intrinsics.areEqual(this.phoneNumber, that.phoneNumber)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int hashCode() {
      // Consistent with equals: equal numbers always hash alike, so instances work as set or map
      // keys.
      return this.phoneNumber.hashCode();
   }

   public final String toString() {
      return "Sms(phoneNumber=" + this.phoneNumber + ")";
   }
}
