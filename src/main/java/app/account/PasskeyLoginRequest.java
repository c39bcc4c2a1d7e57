package app.account;

import passkey.PasskeyAuthenticationResponse;

/**
 * A passkey login: the authenticator's answer, the challenge it was made against and the user id.
 */
public final class PasskeyLoginRequest {
   /**
    * No field is checked for null; the constructor stores what it is given.
    */
   public final PasskeyAuthenticationResponse authResponse;
   public final String challenge;
   public final String userId;

   public PasskeyLoginRequest(PasskeyAuthenticationResponse authResponse, String challenge, String userId) {
      this.authResponse = authResponse;
      this.challenge = challenge;
      this.userId = userId;
   }
}
