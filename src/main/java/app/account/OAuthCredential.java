/*
 * Credential for an OAuth sign-in. The provider and code verifier must be non-null, while the
 * authorization code and state code may be null. Equality and hash cover all four fields.
 */
package app.account;

import auth.AuthContext;
import kotlin.jvm.internal.Intrinsics;

public final class OAuthCredential implements Credentials {
   public final String authorizationCode;
   public final String codeVerifier;
   public final String stateCode;
   public final AuthContext provider;

   public OAuthCredential(AuthContext provider, String authorizationCode, String codeVerifier, String stateCode) {
      Intrinsics.checkNotNullParameter(provider, "provider");
      Intrinsics.checkNotNullParameter(codeVerifier, "codeVerifier");
      this.provider = provider;
      this.authorizationCode = authorizationCode;
      this.codeVerifier = codeVerifier;
      this.stateCode = stateCode;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof OAuthCredential)) {
         return false;
      } else {
         OAuthCredential that = (OAuthCredential)other;
         // Providers are compared by reference, so only the same AuthContext instance matches.
         // Distinct instances make the credentials unequal even if their equals would say
         // otherwise.
         if (this.provider != that.provider) {
            return false;
         } else if (!Intrinsics.areEqual(this.authorizationCode, that.authorizationCode)) {
            return false;
         } else if (!Intrinsics.areEqual(this.codeVerifier, that.codeVerifier)) {
            return false;
         } else if (!Intrinsics.areEqual(this.stateCode, that.stateCode)) {
            return false;
         } else {
            return true;
         }
      }
   }

   /**
    * Worked example: with provider hash P, a null authorizationCode, codeVerifier "v" (hash 118)
    * and a null stateCode, the result is ((P*31+0)*31+118)*31+0 = 29791P + 3658.
    */
   public final int hashCode() {
      // Folds provider, authorizationCode and codeVerifier with the 31 multiplier.
      int partial = (((this.provider.hashCode() * 31) + (this.authorizationCode == null ? 0 : this.authorizationCode.hashCode())) * 31 + this.codeVerifier.hashCode()) * 31;
      // A null authorizationCode or stateCode contributes zero, matching equals, which accepts
      // null.
      return (this.stateCode == null ? 0 : this.stateCode.hashCode()) + partial;
   }

   public final String toString() {
      // Prints all four fields, including codeVerifier and stateCode, with nulls shown as "null".
      StringBuilder builder = new StringBuilder("OAuth(provider=");
      builder.append(this.provider);
      builder.append(", authorizationCode=");
      builder.append(this.authorizationCode);
      builder.append(", codeVerifier=");
      builder.append(this.codeVerifier);
      builder.append(", stateCode=");
      builder.append(this.stateCode);
      builder.append(")");
      return builder.toString();
   }
}
