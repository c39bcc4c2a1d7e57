/*
 * Account details with a subject, a username, an optional email and two optional verification
 * timestamps. Subject and username are required by the constructor. Equality compares all five
 * fields, and the hash folds them in the same order with multiplier 31.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

public final class DiscordAccount implements AccountDetails {
   public final Integer firstVerifiedAt;
   public final Integer latestVerifiedAt;
   public final String email;
   public final String subject;
   public final String username;

   public DiscordAccount(String subject, String username, String email, Integer firstVerifiedAt, Integer latestVerifiedAt) {
      Intrinsics.checkNotNullParameter(subject, "subject");
      Intrinsics.checkNotNullParameter(username, "username");
      this.subject = subject;
      this.username = username;
      this.email = email;
      this.firstVerifiedAt = firstVerifiedAt;
      this.latestVerifiedAt = latestVerifiedAt;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof DiscordAccount)) {
         return false;
      } else {
         DiscordAccount that = (DiscordAccount)other;
         if (!Intrinsics.areEqual(this.subject, that.subject)) {
            return false;
         } else if (!Intrinsics.areEqual(this.username, that.username)) {
            return false;
         } else if (!Intrinsics.areEqual(this.email, that.email)) {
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
      int subjectHash = this.subject.hashCode();
      String text = this.username;
      int latestHash = 0;
      int usernameHash;
      if (text == null) {
         usernameHash = 0;
      } else {
         usernameHash = text.hashCode();
      }

      text = this.email;
      int emailHash;
      if (text == null) {
         emailHash = 0;
      } else {
         emailHash = text.hashCode();
      }

      // A null timestamp adds zero, as does the Integer 0, so the two hash alike even though
      // equals tells them apart.
      Integer verifiedAt = this.firstVerifiedAt;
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

      // Worked example: subject "a" (97) and username "b" (98) with the rest null give 97*31+98 =
      // 3105, then three more multiplications by 31 give 3105*29791 = 92501055. Long strings
      // overflow int, and the value wraps silently.
      return (((subjectHash * 31 + usernameHash) * 31 + emailHash) * 31 + firstHash) * 31 + latestHash;
   }

   public final String toString() {
      // Prints every field, with null values shown as "null".
      return new StringBuilder("DiscordOAuthAccount(subject=").append(this.subject).append(", username=").append(this.username).append(", email=").append(this.email).append(", firstVerifiedAt=").append(this.firstVerifiedAt).append(", latestVerifiedAt=").append(this.latestVerifiedAt).append(")").toString();
   }
}
