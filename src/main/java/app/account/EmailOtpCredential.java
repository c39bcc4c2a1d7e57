package app.account;

/**
 * An email address with the one-time code sent to it.
 */
public final class EmailOtpCredential {
   /**
    * Neither field is checked, and either may hold null.
    */
   public final String emailAddress;
   public final String code;

   public EmailOtpCredential(String emailAddress, String code) {
      this.emailAddress = emailAddress;
      this.code = code;
   }
}
