/*
 * Holds one linked passkey record of ten values, which PasskeyAccountSerializer reads and writes,
 * with value equality, hashing and a text form over all ten. enrolledInMfa and verifiedAt are
 * primitives and cannot be null. The six strings after credentialId and the two Long timestamps
 * may be null. The serializer's decode loop records each element it read in a bit mask and hands
 * the mask to the constructor, which accepts the object only when all ten bits are set.
 */
package auth.session;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class PasskeyAccount implements LinkedAccount {
   public final String credentialId;
   public final String authenticatorName;
   public final String createdWithBrowser;
   public final String createdWithOs;
   public final String createdWithDevice;
   public final String publicKey;
   /**
    * These two primitives are compared with != in equals and are written by the serializer with
    * encodeBooleanElement and encodeLongElement, so they are always present in the output.
    */
   public final boolean enrolledInMfa;
   public final long verifiedAt;
   /**
    * The timestamps here are Long, unlike the Integer timestamps of the Google and Telegram
    * accounts, so they go through LongSerializer.
    */
   public final Long firstVerifiedAt;
   public final Long latestVerifiedAt;
   public static final PasskeyAccountCompanion Companion = new PasskeyAccountCompanion();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof PasskeyAccount)) {
         return false;
      } else {
         PasskeyAccount account = (PasskeyAccount)other;
         if (!Intrinsics.areEqual(this.credentialId, account.credentialId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.authenticatorName, account.authenticatorName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.createdWithBrowser, account.createdWithBrowser)) {
            return false;
         } else if (!Intrinsics.areEqual(this.createdWithOs, account.createdWithOs)) {
            return false;
         } else if (!Intrinsics.areEqual(this.createdWithDevice, account.createdWithDevice)) {
            return false;
         } else if (!Intrinsics.areEqual(this.publicKey, account.publicKey)) {
            return false;
         } else if (this.enrolledInMfa != account.enrolledInMfa) {
            return false;
         } else if (this.verifiedAt != account.verifiedAt) {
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
      // credentialId is hashed directly, matching the serializer, which writes it as a plain
      // string. Each nullable string after it adds 0 when null before the next multiply by 31.
      int result = this.credentialId.hashCode() * 31;
      String text = this.authenticatorName;
      result = (result + (text == null ? 0 : text.hashCode())) * 31;
      text = this.createdWithBrowser;
      result = (result + (text == null ? 0 : text.hashCode())) * 31;
      text = this.createdWithOs;
      result = (result + (text == null ? 0 : text.hashCode())) * 31;
      text = this.createdWithDevice;
      result = (result + (text == null ? 0 : text.hashCode())) * 31;
      text = this.publicKey;
      result = (result + (text == null ? 0 : text.hashCode())) * 31;
      // Boolean.hashCode gives 1231 for true and 1237 for false. Long.hashCode combines the two
      // 32-bit halves with XOR, so a verifiedAt of 5 contributes 5.
      result = (Boolean.hashCode(this.enrolledInMfa) + result) * 31;
      result = (Long.hashCode(this.verifiedAt) + result) * 31;
      Long timestamp = this.firstVerifiedAt;
      result = (result + (timestamp == null ? 0 : timestamp.hashCode())) * 31;
      timestamp = this.latestVerifiedAt;
      return result + (timestamp != null ? timestamp.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // A null field prints as "null", since StringBuilder.append writes that text for a null
      // String or Long.
      StringBuilder builder = new StringBuilder("PasskeyAccount(credentialId=").append(this.credentialId).append(", authenticatorName=").append(this.authenticatorName).append(", createdWithBrowser=");
      builder.append(this.createdWithBrowser);
      builder.append(", createdWithOs=");
      builder.append(this.createdWithOs);
      builder.append(", createdWithDevice=");
      builder.append(this.createdWithDevice);
      builder.append(", publicKey=");
      builder.append(this.publicKey);
      builder.append(", enrolledInMfa=");
      builder.append(this.enrolledInMfa);
      builder.append(", verifiedAt=");
      builder.append(this.verifiedAt);
      builder.append(", firstVerifiedAt=");
      builder.append(this.firstVerifiedAt);
      builder.append(", latestVerifiedAt=");
      builder.append(this.latestVerifiedAt);
      builder.append(")");
      return builder.toString();
   }

   // Used by the serializer; all ten fields are required
   public PasskeyAccount(int seenMask, String credentialId, String authenticatorName, String createdWithBrowser, String createdWithOs, String createdWithDevice, String publicKey, boolean enrolledInMfa, long verifiedAt, Long firstVerifiedAt, Long latestVerifiedAt) {
      // 1023 sets bits 0 to 9, one per element. If public_key (bit value 32) is absent the mask is
      // 991, which differs from 1023, so MissingFieldException is thrown.
      if (1023 != (seenMask & 1023)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 1023, PasskeyAccountSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.credentialId = credentialId;
         this.authenticatorName = authenticatorName;
         this.createdWithBrowser = createdWithBrowser;
         this.createdWithOs = createdWithOs;
         this.createdWithDevice = createdWithDevice;
         this.publicKey = publicKey;
         this.enrolledInMfa = enrolledInMfa;
         this.verifiedAt = verifiedAt;
         this.firstVerifiedAt = firstVerifiedAt;
         this.latestVerifiedAt = latestVerifiedAt;
      }
   }
}
