/*
 * Exposes the shared AuthenticatorAssertionResponseSerializer through serializer() for encoding
 * and decoding AuthenticatorAssertionResponse.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class AuthenticatorAssertionResponseCompanion {

   public AuthenticatorAssertionResponseCompanion() {
   }

   public final KSerializer serializer() {
      return AuthenticatorAssertionResponseSerializer.INSTANCE;
   }
}
