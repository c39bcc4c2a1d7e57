/*
 * Carries the four optional authenticator-selection settings of passkey registration and compares
 * them by value. The constructor shown takes a presence mask, so each field holds either the
 * decoded value or null. equals, hashCode and toString read all four fields and handle null in
 * each of them.
 */
package passkey;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

/**
 * Authenticator selection of the registration options handed to the passkey handler; every field
 * is optional and may be null.
 */
@Serializable
public final class AuthenticatorSelection {

   /**
    * The shared Companion instance is created once, when the class loads.
    */
   public static final AuthenticatorSelectionCompanion Companion = new AuthenticatorSelectionCompanion();
   public final String authenticatorAttachment;
   public final Boolean requireResidentKey;
   public final String residentKey;
   public final String userVerification;

   /**
    * Used by deserialization; there are no required elements, and an element whose bit is clear
    * stays null.
    */
   public AuthenticatorSelection(int presentMask, String authenticatorAttachment, Boolean requireResidentKey, String residentKey, String userVerification) {
      // Example: presentMask 5 (bits 1 and 4) keeps authenticatorAttachment and residentKey.
      // requireResidentKey and userVerification become null even if values were passed for them.
      this.authenticatorAttachment = (presentMask & 1) == 0 ? null : authenticatorAttachment;
      this.requireResidentKey = (presentMask & 2) == 0 ? null : requireResidentKey;
      this.residentKey = (presentMask & 4) == 0 ? null : residentKey;
      this.userVerification = (presentMask & 8) == 0 ? null : userVerification;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof AuthenticatorSelection)) {
         return false;
      }
      AuthenticatorSelection that = (AuthenticatorSelection)other;
      // A null field equals only another null, so two selections with the same absent fields and
      // equal present fields are equal.
      return Intrinsics.areEqual(this.authenticatorAttachment, that.authenticatorAttachment)
         && Intrinsics.areEqual(this.requireResidentKey, that.requireResidentKey)
         && Intrinsics.areEqual(this.residentKey, that.residentKey)
         && Intrinsics.areEqual(this.userVerification, that.userVerification);
   }

   @Override
   public final int hashCode() {
      // Each null field adds 0, so a selection with every field null hashes to 0.
      int result = this.authenticatorAttachment == null ? 0 : this.authenticatorAttachment.hashCode();
      result = result * 31 + (this.requireResidentKey == null ? 0 : this.requireResidentKey.hashCode());
      result = result * 31 + (this.residentKey == null ? 0 : this.residentKey.hashCode());
      return result * 31 + (this.userVerification == null ? 0 : this.userVerification.hashCode());
   }

   @Override
   public final String toString() {
      // Null fields print as the text null.
      return "AuthenticatorSelection(authenticatorAttachment=" + this.authenticatorAttachment + ", requireResidentKey="
         + this.requireResidentKey + ", residentKey=" + this.residentKey + ", userVerification=" + this.userVerification + ")";
   }
}
