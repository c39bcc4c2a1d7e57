/*
 * Account details for a custom user ID with two optional verification timestamps. The ID must be
 * non-null, while either timestamp may be null. Equality and hash cover all three fields in the
 * order ID, first, latest.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

public final class CustomAccount implements AccountDetails {
   /**
    * Nullable; null compares equal only to another null and adds zero to the hash.
    */
   public final Integer firstVerifiedAt;
   public final String customUserId;
   public final Integer latestVerifiedAt;

   public CustomAccount(String customUserId, Integer firstVerifiedAt, Integer latestVerifiedAt) {
      Intrinsics.checkNotNullParameter(customUserId, "customUserId");
      this.customUserId = customUserId;
      this.firstVerifiedAt = firstVerifiedAt;
      this.latestVerifiedAt = latestVerifiedAt;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof CustomAccount)) {
         return false;
      } else {
         CustomAccount that = (CustomAccount)other;
         if (!Intrinsics.areEqual(this.customUserId, that.customUserId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.firstVerifiedAt, that.firstVerifiedAt)) {
            return false;
         } else if (!Intrinsics.areEqual(this.latestVerifiedAt, that.latestVerifiedAt)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int hashCode() {
      int idHash = this.customUserId.hashCode();
      Integer verifiedAt = this.firstVerifiedAt;
      // latestHash starts at zero, so a null latestVerifiedAt needs no else branch.
      int latestHash = 0;
      int firstHash;
      if (verifiedAt == null) {
         firstHash = 0;
      } else {
         firstHash = verifiedAt.hashCode();
      }

      verifiedAt = this.latestVerifiedAt;
      if (verifiedAt != null) {
         latestHash = verifiedAt.hashCode();
      }

      // Worked example: customUserId "a" (hash 97) with both timestamps null gives (97*31+0)*31+0
      // = 93217. Setting firstVerifiedAt to 5 instead gives (3007+5)*31 = 93372.
      return (idHash * 31 + firstHash) * 31 + latestHash;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("CustomAuth(customUserId=");
      builder.append(this.customUserId);
      builder.append(", firstVerifiedAt=");
      builder.append(this.firstVerifiedAt);
      builder.append(", latestVerifiedAt=");
      builder.append(this.latestVerifiedAt);
      builder.append(")");
      return builder.toString();
   }
}
