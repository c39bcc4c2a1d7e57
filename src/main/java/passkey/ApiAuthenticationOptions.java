/*
 * Holds the passkey authentication options decoded from the server. Deserialization goes through
 * the mask-taking constructor, which rejects input lacking the two required fields and fills
 * defaults for the three optional ones. equals, hashCode and toString all cover the same five
 * fields, so two decodes of the same options compare equal.
 */
package passkey;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Passkey authentication options as the server sends them (snake_case wire names); challenge and
 * rpId are required.
 */
@Serializable
public final class ApiAuthenticationOptions {

   public static final ApiAuthenticationOptionsCompanion Companion = new ApiAuthenticationOptionsCompanion();
   /**
    * A raw list whose elements are decoded by ApiCredentialDescriptorSerializer through the list
    * serializer in slot 4 of childSerializers.
    */
   public final List allowCredentials;
   public final String challenge;
   public final String rpId;
   public final Long timeout;
   public final String userVerification;
   // Only index 4, allowCredentials, needs a list serializer; the other slots stay null.
   public static final KSerializer[] childSerializers = new KSerializer[]{
      null, null, null, null, new ArrayListSerializer(ApiCredentialDescriptorSerializer.INSTANCE)
   };

   /**
    * Used by deserialization: bits 1 and 2 (challenge, rpId) are required; an absent timeout becomes
    * 60000, an absent userVerification "preferred" and absent allowCredentials null.
    */
   public ApiAuthenticationOptions(int presentMask, String challenge, String rpId, Long timeout, String userVerification,
      List allowCredentials
   ) {
      // Mask bits follow the serial order: challenge 1, rpId 2, timeout 4, userVerification 8,
      // allowCredentials 16. For example, mask 1 gives 1 & 3 = 1, which is not 3, so the
      // missing-field exception reports rpId.
      if (3 != (presentMask & 3)) {
         PluginExceptionsKt.throwMissingFieldException(presentMask, 3, ApiAuthenticationOptionsSerializer.INSTANCE.getDescriptor());
         throw null;
      }
      this.challenge = challenge;
      this.rpId = rpId;
      // With mask 3, bits 4, 8 and 16 are all clear, giving timeout 60000, userVerification
      // "preferred" and allowCredentials null. The arguments passed for absent fields are ignored.
      this.timeout = (presentMask & 4) == 0 ? Long.valueOf(60000L) : timeout;
      this.userVerification = (presentMask & 8) == 0 ? "preferred" : userVerification;
      this.allowCredentials = (presentMask & 16) == 0 ? null : allowCredentials;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ApiAuthenticationOptions)) {
         return false;
      }
      ApiAuthenticationOptions that = (ApiAuthenticationOptions)other;
      return Intrinsics.areEqual(this.challenge, that.challenge) && Intrinsics.areEqual(this.rpId, that.rpId)
         && Intrinsics.areEqual(this.timeout, that.timeout) && Intrinsics.areEqual(this.userVerification, that.userVerification)
         && Intrinsics.areEqual(this.allowCredentials, that.allowCredentials);
   }

   @Override
   public final int hashCode() {
      // challenge and rpId are hashed with no null check. Each optional field adds 0 when null,
      // with a multiply by 31 between fields, over the same fields equals compares.
      int result = (this.challenge.hashCode() * 31 + this.rpId.hashCode()) * 31;
      result = (result + (this.timeout == null ? 0 : this.timeout.hashCode())) * 31;
      result = (result + (this.userVerification == null ? 0 : this.userVerification.hashCode())) * 31;
      return result + (this.allowCredentials == null ? 0 : this.allowCredentials.hashCode());
   }

   @Override
   public final String toString() {
      return "ApiAuthenticationOptions(challenge=" + this.challenge + ", rpId=" + this.rpId + ", timeout=" + this.timeout
         + ", userVerification=" + this.userVerification + ", allowCredentials=" + this.allowCredentials + ")";
   }
}
