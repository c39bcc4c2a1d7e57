/*
 * Exposes the shared AuthenticationOptionsSerializer through serializer() for encoding and
 * decoding AuthenticationOptions.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class AuthenticationOptionsCompanion {

   public AuthenticationOptionsCompanion() {
   }

   public final KSerializer serializer() {
      return AuthenticationOptionsSerializer.INSTANCE;
   }
}
