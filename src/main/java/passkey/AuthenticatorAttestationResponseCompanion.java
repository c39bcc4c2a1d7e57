/*
 * Exposes the shared AuthenticatorAttestationResponseSerializer through serializer() for encoding
 * and decoding AuthenticatorAttestationResponse instances.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class AuthenticatorAttestationResponseCompanion {

   public AuthenticatorAttestationResponseCompanion() {
   }

   public final KSerializer serializer() {
      return AuthenticatorAttestationResponseSerializer.INSTANCE;
   }
}
