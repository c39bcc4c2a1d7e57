/*
 * Holds one linked Google sign-in record of five values, which GoogleOAuthAccountSerializer reads
 * and writes, and gives it value-style equality, hashing and text form over all five. Instances
 * are built through the serializer's path. deserialize collects each element, records which ones
 * appeared in a bit mask, and passes that mask to the constructor. The constructor rejects the
 * object unless every one of the five bits is set.
 */
package auth.session;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class GoogleOAuthAccount implements LinkedAccount {
   public final String subject;
   public final String email;
   public final String name;
   /**
    * firstVerifiedAt and latestVerifiedAt are boxed Integer so they can be null, while subject and
    * email are written by the serializer as non-null strings.
    */
   public final Integer firstVerifiedAt;
   public final Integer latestVerifiedAt;
   public static final GoogleOAuthAccountCompanion Companion = new GoogleOAuthAccountCompanion();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof GoogleOAuthAccount)) {
         return false;
      } else {
         GoogleOAuthAccount account = (GoogleOAuthAccount)other;
         // Fields are compared in declaration order and the first mismatch returns false;
         // Intrinsics.areEqual is true when both sides are null, so two accounts with no name
         // still compare equal.
         if (!Intrinsics.areEqual(this.subject, account.subject)) {
            return false;
         } else if (!Intrinsics.areEqual(this.email, account.email)) {
            return false;
         } else if (!Intrinsics.areEqual(this.name, account.name)) {
            return false;
         } else if (!Intrinsics.areEqual(this.firstVerifiedAt, account.firstVerifiedAt)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.latestVerifiedAt, account.latestVerifiedAt);
         }
      }
   }

   @Override
   public final int hashCode() {
      // Each nullable field adds 0 when null before the next multiply by 31. With name and both
      // timestamps null the result is (31*subjectHash + emailHash) * 29791, that is times 31
      // cubed, wrapping on int overflow.
      int result = (this.subject.hashCode() * 31 + this.email.hashCode()) * 31;
      String name = this.name;
      result = (result + (name == null ? 0 : name.hashCode())) * 31;
      Integer firstVerifiedAt = this.firstVerifiedAt;
      result = (result + (firstVerifiedAt == null ? 0 : firstVerifiedAt.hashCode())) * 31;
      Integer latestVerifiedAt = this.latestVerifiedAt;
      return result + (latestVerifiedAt != null ? latestVerifiedAt.hashCode() : 0);
   }

   @Override
   public final String toString() {
      return new StringBuilder("GoogleOAuthAccount(subject=").append(this.subject).append(", email=").append(this.email).append(", name=").append(this.name).append(", firstVerifiedAt=").append(this.firstVerifiedAt).append(", latestVerifiedAt=").append(this.latestVerifiedAt).append(")").toString();
   }

   // Used by the serializer; all five fields are required
   public GoogleOAuthAccount(int seenMask, String subject, String email, String name, Integer firstVerifiedAt, Integer latestVerifiedAt) {
      // 31 sets bits 0 to 4, one per element index. If name (bit value 4) was never read the mask
      // is 27, 27 & 31 is 27, and throwMissingFieldException throws MissingFieldException naming
      // the absent element from the descriptor.
      if (31 != (seenMask & 31)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 31, GoogleOAuthAccountSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.subject = subject;
         this.email = email;
         this.name = name;
         this.firstVerifiedAt = firstVerifiedAt;
         this.latestVerifiedAt = latestVerifiedAt;
      }
   }
}
