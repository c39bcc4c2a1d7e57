/*
 * Result pair of an account.model.User and an optional identity token, with equality and hash over
 * both.
 */
package app.account;

import account.model.User;
import kotlin.jvm.internal.Intrinsics;

public final class RefreshUserResult {
   public final String identityToken;
   public final User user;

   /**
    * Neither argument is null-checked, but user must still be non-null for hashCode to work.
    */
   public RefreshUserResult(User user, String identityToken) {
      this.user = user;
      this.identityToken = identityToken;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof RefreshUserResult)) {
         return false;
      } else {
         RefreshUserResult that = (RefreshUserResult)other;
         if (!Intrinsics.areEqual(this.user, that.user)) {
            return false;
         } else if (!Intrinsics.areEqual(this.identityToken, that.identityToken)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int hashCode() {
      int userHash = this.user.hashCode();
      String token = this.identityToken;
      int tokenHash;
      if (token == null) {
         tokenHash = 0;
      } else {
         tokenHash = token.hashCode();
      }

      // Worked example: user hash U with a null identityToken gives 31U, and a token with hash T
      // gives 31U + T. A null token and a token hashing to zero therefore collide, though equals
      // still tells them apart.
      return userHash * 31 + tokenHash;
   }

   public final String toString() {
      StringBuilder builder = new StringBuilder("RefreshUserResult(user=");
      builder.append(this.user);
      builder.append(", identityToken=");
      builder.append(this.identityToken);
      builder.append(")");
      return builder.toString();
   }
}
