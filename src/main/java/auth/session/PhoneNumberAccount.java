/*
 * Wraps a single phone number as a linked account, with equality, hashing and text form based only
 * on that string. PhoneNumberAccountSerializer builds it and passes a one-bit mask showing whether
 * the number was read.
 */
package auth.session;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class PhoneNumberAccount implements LinkedAccount {
   public static final PhoneNumberAccountCompanion Companion = new PhoneNumberAccountCompanion();
   public final String phoneNumber;

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PhoneNumberAccount)) {
         return false;
      } else {
         return Intrinsics.areEqual(this.phoneNumber, ((PhoneNumberAccount)other).phoneNumber);
      }
   }

   @Override
   public final int hashCode() {
      // The hash is exactly the string's hash, which stays consistent with equals because both use
      // only phoneNumber.
      return this.phoneNumber.hashCode();
   }

   @Override
   public final String toString() {
      return "PhoneNumberAccount(phoneNumber=" + this.phoneNumber + ")";
   }

   // Used by the serializer; the phone number is required
   public PhoneNumberAccount(String phoneNumber, int seenMask) {
      // Unlike the other account constructors, this one takes the mask after the value. A mask of
      // 0 means the number was absent, and MissingFieldException is thrown.
      if (1 != (seenMask & 1)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 1, PhoneNumberAccountSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.phoneNumber = phoneNumber;
      }
   }
}
