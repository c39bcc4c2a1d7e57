/*
 * Exposes the shared ApiAuthenticationOptionsSerializer instance through serializer(), which is
 * the entry point for encoding and decoding these options.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class ApiAuthenticationOptionsCompanion {

   public ApiAuthenticationOptionsCompanion() {
   }

   public final KSerializer serializer() {
      return ApiAuthenticationOptionsSerializer.INSTANCE;
   }
}
