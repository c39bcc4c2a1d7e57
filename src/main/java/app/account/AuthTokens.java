/*
 * Value pair of access and refresh token strings, both required, with equality and hash derived
 * from the two strings in that order.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

public final class AuthTokens {
   public final String accessToken;
   public final String refreshToken;

   public AuthTokens(String accessToken, String refreshToken) {
      // A null for either argument throws before any field is set.
      Intrinsics.checkNotNullParameter(accessToken, "accessToken");
      Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
      this.accessToken = accessToken;
      this.refreshToken = refreshToken;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AuthTokens)) {
         return false;
      } else {
         AuthTokens that = (AuthTokens)other;
         if (!Intrinsics.areEqual(this.accessToken, that.accessToken)) {
            return false;
         } else if (!Intrinsics.areEqual(this.refreshToken, that.refreshToken)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int hashCode() {
      int accessHash = this.accessToken.hashCode();
      int refreshHash = this.refreshToken.hashCode();
      // Worked example: accessToken "a" (hash 97) and refreshToken "b" (hash 98) give 97*31+98 =
      // 3105. Swapping them gives 98*31+97 = 3135, so order matters.
      return accessHash * 31 + refreshHash;
   }

   public final String toString() {
      return "AuthTokens(accessToken=" + this.accessToken + ", refreshToken=" + this.refreshToken + ")";
   }
}
