package app.account;

import passkey.PasskeyRegistrationResponse2;

/**
 * A passkey signup: the new credential's registration response and the user id.
 */
public final class PasskeySignupRequest {
   /**
    * Neither field is checked for null; both are stored as given.
    */
   public final PasskeyRegistrationResponse2 registrationResponse;
   public final String userId;

   public PasskeySignupRequest(PasskeyRegistrationResponse2 registrationResponse, String userId) {
      this.registrationResponse = registrationResponse;
      this.userId = userId;
   }
}
