package app.account;

import passkey.PasskeyRegistrationResponse2;

/**
 * A passkey signup: the new credential's registration response and the relying party.
 */
public final class PasskeySignupRequest {
   public final PasskeyRegistrationResponse2 registrationResponse;
   public final String relyingParty;

   /**
    * The values are stored as given, with no null or format checks.
    */
   public PasskeySignupRequest(PasskeyRegistrationResponse2 registrationResponse, String relyingParty) {
      this.registrationResponse = registrationResponse;
      this.relyingParty = relyingParty;
   }
}
