package passkey;

import p4.KSerializer;

public final class AuthenticatorAttestationResponseCompanion {

   public AuthenticatorAttestationResponseCompanion() {
   }

   /**
    * Returns the shared serializer for AuthenticatorAttestationResponse.
    */
   public final KSerializer serializer() {
      return AuthenticatorAttestationResponseSerializer.INSTANCE;
   }
}
