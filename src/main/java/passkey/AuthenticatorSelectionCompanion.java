/*
 * Exposes the shared AuthenticatorSelectionSerializer through serializer() for encoding and
 * decoding AuthenticatorSelection.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class AuthenticatorSelectionCompanion {

   public AuthenticatorSelectionCompanion() {
   }

   public final KSerializer serializer() {
      return AuthenticatorSelectionSerializer.INSTANCE;
   }
}
