/*
 * Holds three required strings (clientDataJSON, authenticatorData and signature) and an optional
 * userHandle. AuthenticatorAssertionResponseSerializer builds instances through the mask
 * constructor, and equals, hashCode and toString cover all four fields.
 */
package passkey;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class AuthenticatorAssertionResponse {

   /**
    * Reached as Companion.serializer() to get AuthenticatorAssertionResponseSerializer.INSTANCE.
    */
   public static final AuthenticatorAssertionResponseCompanion Companion = new AuthenticatorAssertionResponseCompanion();
   public final String authenticatorData;
   public final String clientDataJSON;
   public final String signature;
   public final String userHandle;


   /**
    * Bits 0 to 2 must all be set. Example: mask 11 (binary 1011) gives 11 & 7 = 3, so the
    * missing-field helper reports signature. Mask 7 builds an instance with userHandle null.
    */
   public AuthenticatorAssertionResponse(int presentMask, String clientDataJSON, String authenticatorData, String signature, String userHandle) {
      super();
      if (7 != (presentMask & 7)) {
         PluginExceptionsKt.throwMissingFieldException(
            presentMask, 7, AuthenticatorAssertionResponseSerializer.INSTANCE.getDescriptor()
         );
         throw null;
      } else {
         this.clientDataJSON = clientDataJSON;
         this.authenticatorData = authenticatorData;
         this.signature = signature;
         // An absent userHandle and an explicit null both end up as null.
         if ((presentMask & 8) == 0) {
            this.userHandle = null;
         } else {
            this.userHandle = userHandle;
         }
      }
   }

   /**
    * Compares the four fields in element index order with null-aware areEqual.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AuthenticatorAssertionResponse)) {
         return false;
      } else {
         AuthenticatorAssertionResponse that = (AuthenticatorAssertionResponse)other;
         if (!Intrinsics.areEqual(this.clientDataJSON, that.clientDataJSON)) {
            return false;
         } else if (!Intrinsics.areEqual(this.authenticatorData, that.authenticatorData)) {
            return false;
         } else if (!Intrinsics.areEqual(this.signature, that.signature)) {
            return false;
         } else {
            return Intrinsics.areEqual(this.userHandle, that.userHandle);
         }
      }
   }

   /**
    * Folds the three required strings with the 31 multiplier without null checks, then adds
    * userHandle's hash, or 0 when it is null.
    */
   @Override
   public final int hashCode() {
      int result = (
         (this.clientDataJSON.hashCode() * 31 + this.authenticatorData.hashCode()) * 31 + this.signature.hashCode()
      ) * 31;
      String userHandle = this.userHandle;
      int userHandleHash;
      if (userHandle == null) {
         userHandleHash = 0;
      } else {
         userHandleHash = userHandle.hashCode();
      }

      return result + userHandleHash;
   }

   /**
    * String.join writes a null userHandle as "null".
    */
   @Override
   public final String toString() {
      String clientDataJSON = this.clientDataJSON;
      String authenticatorData = this.authenticatorData;
      String text = this.signature;
      text = String.join("",
         String.join("",
            "AuthenticatorAssertionResponse(clientDataJSON=", clientDataJSON, ", authenticatorData=", authenticatorData, ", signature="
         ),
         text,
         ", userHandle=",
         this.userHandle,
         ")"
      );
      return text;
   }
}
