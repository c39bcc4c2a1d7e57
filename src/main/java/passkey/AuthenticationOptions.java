/*
 * Holds the required challenge and rpId strings plus optional timeout, userVerification and
 * allowCredentials values. AuthenticationOptionsSerializer builds instances through the mask
 * constructor, which fills in 60000, "preferred" and null for optional elements that were not
 * read. The other constructor stores its arguments unchanged. equals, hashCode and toString cover
 * all five fields.
 */
package passkey;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class AuthenticationOptions {

   /**
    * Reached as AuthenticationOptions.Companion.serializer() to get
    * AuthenticationOptionsSerializer.INSTANCE.
    */
   public static final AuthenticationOptionsCompanion Companion = new AuthenticationOptionsCompanion();
   public final List allowCredentials;
   public final String challenge;
   public final String rpId;
   public final Long timeout;
   public final String userVerification;
   /**
    * Shared with AuthenticationOptionsSerializer and indexed by element position.
    */
   public static final KSerializer[] childSerializers;


   static {
      // Only index 4 needs a list serializer built over ApiCredentialDescriptorSerializer; the
      // other slots stay null and are resolved directly by the serializer.
      childSerializers = new KSerializer[]{
         null, null, null, null, new ArrayListSerializer(ApiCredentialDescriptorSerializer.INSTANCE)
      };
   }

   /**
    * Bit i of presentMask is set when element i was read, and bits 0 and 1 are required. Example:
    * mask 5 (challenge and timeout) gives 5 & 3 = 1, so the missing-field helper reports rpId.
    * Mask 3 builds an instance with timeout 60000, userVerification "preferred" and
    * allowCredentials null.
    */
   public AuthenticationOptions(int presentMask, String challenge, String rpId, Long timeout, String userVerification,
      List allowCredentials
   ) {
      super();
      if (3 != (presentMask & 3)) {
         PluginExceptionsKt.throwMissingFieldException(
            presentMask, 3, AuthenticationOptionsSerializer.INSTANCE.getDescriptor()
         );
         throw null;
      } else {
         this.challenge = challenge;
         this.rpId = rpId;
         // The bit, not the value, decides whether the default applies. An element read as an
         // explicit null sets its bit, so a null timeout stays null instead of becoming 60000.
         if ((presentMask & 4) == 0) {
            this.timeout = 60000L;
         } else {
            this.timeout = timeout;
         }

         if ((presentMask & 8) == 0) {
            this.userVerification = "preferred";
         } else {
            this.userVerification = userVerification;
         }

         if ((presentMask & 16) == 0) {
            this.allowCredentials = null;
         } else {
            this.allowCredentials = allowCredentials;
         }
      }
   }

   /**
    * Applies no defaults, so a null timeout or userVerification is stored as null. challenge and
    * rpId must be non-null.
    */
   public AuthenticationOptions(String challenge, String rpId, Long timeout, String userVerification,
      ArrayList allowCredentials
   ) {
      super();
      Intrinsics.checkNotNullParameter(challenge, "challenge");
      Intrinsics.checkNotNullParameter(rpId, "rpId");
      this.challenge = challenge;
      this.rpId = rpId;
      this.timeout = timeout;
      this.userVerification = userVerification;
      this.allowCredentials = allowCredentials;
   }

   /**
    * Compares the fields in element index order with null-aware areEqual. allowCredentials is
    * compared through List.equals, so two lists match element by element.
    */
   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AuthenticationOptions)) {
         return false;
      } else {
         AuthenticationOptions that = (AuthenticationOptions)other;
         if (!Intrinsics.areEqual(this.challenge, that.challenge)) {
            return false;
         } else if (!Intrinsics.areEqual(this.rpId, that.rpId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.timeout, that.timeout)) {
            return false;
         } else if (!Intrinsics.areEqual(
            this.userVerification, that.userVerification
         )) {
            return false;
         } else {
            return Intrinsics.areEqual(
               this.allowCredentials, that.allowCredentials
            );
         }
      }
   }

   /**
    * Uses the 31-multiplier scheme in element index order and counts each null optional field as
    * 0. challenge and rpId are dereferenced without a null check.
    */
   @Override
   public final int hashCode() {
      int result = (this.challenge.hashCode() * 31 + this.rpId.hashCode()) * 31;
      Long timeout = this.timeout;
      int timeoutHash;
      if (timeout == null) {
         timeoutHash = 0;
      } else {
         timeoutHash = timeout.hashCode();
      }

      String userVerification = this.userVerification;
      int verificationHash;
      if (userVerification == null) {
         verificationHash = 0;
      } else {
         verificationHash = userVerification.hashCode();
      }

      result = ((result + timeoutHash) * 31 + verificationHash) * 31;
      List allowCredentials = this.allowCredentials;
      int credentialsHash = 0;
      if (allowCredentials != null) {
         credentialsHash = allowCredentials.hashCode();
      }

      return result + credentialsHash;
   }

   /**
    * Null fields print as "null" through StringBuilder.append.
    */
   @Override
   public final String toString() {
      String challenge = this.challenge;
      String rpId = this.rpId;
      Long timeout = this.timeout;
      String userVerification = this.userVerification;
      List allowCredentials = this.allowCredentials;
      StringBuilder builder = new StringBuilder("AuthenticationOptions(challenge=").append(challenge).append(", rpId=").append(rpId).append(", timeout=");
      builder.append(timeout);
      builder.append(", userVerification=");
      builder.append(userVerification);
      builder.append(", allowCredentials=");
      builder.append(allowCredentials);
      builder.append(")");
      return builder.toString();
   }
}
