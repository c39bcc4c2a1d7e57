/*
 * Holds one linked Telegram record of seven values, which TelegramAccountSerializer reads and
 * writes, with value equality, hashing and text form over all of them. The serializer treats
 * telegramUserId as a plain string, while the four profile strings and the two Integer timestamps
 * may be null. The serializer collects one bit per element it read and passes the mask to the
 * constructor, which accepts only a complete set of seven.
 */
package auth.session;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class TelegramAccount implements LinkedAccount {
   public final String telegramUserId;
   public final String firstName;
   public final String lastName;
   public final String username;
   public final String photoUrl;
   /**
    * These are Integer rather than Long, so the timestamps go through IntSerializer.
    */
   public final Integer firstVerifiedAt;
   public final Integer latestVerifiedAt;
   public static final TelegramAccountCompanion Companion = new TelegramAccountCompanion();

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof TelegramAccount)) {
         return false;
      } else {
         TelegramAccount account = (TelegramAccount)other;
         // Fields are compared in declaration order and the first mismatch returns false;
         // Intrinsics.areEqual counts two nulls as equal.
         if (!Intrinsics.areEqual(this.telegramUserId, account.telegramUserId)) {
            return false;
         } else if (!Intrinsics.areEqual(this.firstName, account.firstName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.lastName, account.lastName)) {
            return false;
         } else if (!Intrinsics.areEqual(this.username, account.username)) {
            return false;
         } else if (!Intrinsics.areEqual(this.photoUrl, account.photoUrl)) {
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
      // Each nullable field adds 0 when null before the next multiply by 31. With all six null,
      // the result is telegramUserId's hash times 31 to the sixth power, wrapping on int overflow.
      int result = this.telegramUserId.hashCode() * 31;
      String text = this.firstName;
      result = (result + (text == null ? 0 : text.hashCode())) * 31;
      text = this.lastName;
      result = (result + (text == null ? 0 : text.hashCode())) * 31;
      text = this.username;
      result = (result + (text == null ? 0 : text.hashCode())) * 31;
      text = this.photoUrl;
      result = (result + (text == null ? 0 : text.hashCode())) * 31;
      Integer timestamp = this.firstVerifiedAt;
      result = (result + (timestamp == null ? 0 : timestamp.hashCode())) * 31;
      timestamp = this.latestVerifiedAt;
      return result + (timestamp != null ? timestamp.hashCode() : 0);
   }

   @Override
   public final String toString() {
      // A null field prints as "null" because StringBuilder.append writes that text for a null
      // reference.
      StringBuilder builder = new StringBuilder("TelegramAccount(telegramUserId=").append(this.telegramUserId).append(", firstName=").append(this.firstName).append(", lastName=");
      builder.append(this.lastName);
      builder.append(", username=");
      builder.append(this.username);
      builder.append(", photoUrl=");
      builder.append(this.photoUrl);
      builder.append(", firstVerifiedAt=");
      builder.append(this.firstVerifiedAt);
      builder.append(", latestVerifiedAt=");
      builder.append(this.latestVerifiedAt);
      builder.append(")");
      return builder.toString();
   }

   // Used by the serializer; all seven fields are required
   public TelegramAccount(int seenMask, String telegramUserId, String firstName, String lastName, String username, String photoUrl, Integer firstVerifiedAt, Integer latestVerifiedAt) {
      // 127 covers bits 0 to 6. Input lacking only photo_url (bit value 16) yields 111, so the
      // check fails and MissingFieldException is raised using the descriptor's element names.
      if (127 != (seenMask & 127)) {
         PluginExceptionsKt.throwMissingFieldException(seenMask, 127, TelegramAccountSerializer.INSTANCE.getDescriptor());
         throw null;
      } else {
         this.telegramUserId = telegramUserId;
         this.firstName = firstName;
         this.lastName = lastName;
         this.username = username;
         this.photoUrl = photoUrl;
         this.firstVerifiedAt = firstVerifiedAt;
         this.latestVerifiedAt = latestVerifiedAt;
      }
   }
}
