/*
 * Credential pairing a passkey registration response with its relying party string. Both are
 * required, and equality and hash combine the two in that order.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;
import passkey.PasskeyRegistrationResponse2;

public final class PasskeyCredential implements Credentials {
   public final PasskeyRegistrationResponse2 credential;
   public final String relyingParty;

   public PasskeyCredential(PasskeyRegistrationResponse2 credential, String relyingParty) {
      Intrinsics.checkNotNullParameter(credential, "credential");
      Intrinsics.checkNotNullParameter(relyingParty, "relyingParty");
      this.credential = credential;
      this.relyingParty = relyingParty;
   }

   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PasskeyCredential)) {
         return false;
      } else {
         PasskeyCredential that = (PasskeyCredential)other;
         // Delegates to the response object's own equals, so how finely two credentials are told
         // apart depends on that type.
         if (!Intrinsics.areEqual(this.credential, that.credential)) {
            return false;
         } else if (!Intrinsics.areEqual(this.relyingParty, that.relyingParty)) {
            return false;
         } else {
            return true;
         }
      }
   }

   public final int hashCode() {
      int credentialHash = this.credential.hashCode();
      int partyHash = this.relyingParty.hashCode();
      // Worked example: credential hash C and relyingParty "a" (hash 97) give 31C + 97. Overflow
      // in 31C wraps silently.
      return credentialHash * 31 + partyHash;
   }

   public final String toString() {
      // Embeds the response object's own toString output.
      StringBuilder builder = new StringBuilder("Passkey(credential=");
      builder.append(this.credential);
      builder.append(", relyingParty=");
      builder.append(this.relyingParty);
      builder.append(")");
      return builder.toString();
   }
}
