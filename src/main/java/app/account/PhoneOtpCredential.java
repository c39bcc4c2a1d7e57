package app.account;

/**
 * A phone number with the one-time code sent to it.
 */
public final class PhoneOtpCredential {
   /**
    * Neither field is checked, and either may hold null.
    */
   public final String phoneNumber;
   public final String code;

   public PhoneOtpCredential(String phoneNumber, String code) {
      this.phoneNumber = phoneNumber;
      this.code = code;
   }
}
