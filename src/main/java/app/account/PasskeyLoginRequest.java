package app.account;

import passkey.PasskeyAuthenticationResponse;

/**
 * A passkey login: the authenticator's answer, the challenge it was made against and the relying
 * party.
 */
public final class PasskeyLoginRequest {
   public final PasskeyAuthenticationResponse authResponse;
   public final String challenge;
   public final String relyingParty;

   /**
    * The values are stored as given, with no null or format checks; the fields are public and
    * final.
    */
   public PasskeyLoginRequest(PasskeyAuthenticationResponse authResponse, String challenge, String relyingParty) {
      this.authResponse = authResponse;
      this.challenge = challenge;
      this.relyingParty = relyingParty;
   }
}
