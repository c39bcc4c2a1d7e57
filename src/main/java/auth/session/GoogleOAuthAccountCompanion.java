/*
 * Exposes the shared GoogleOAuthAccountSerializer INSTANCE through GoogleOAuthAccount.Companion.
 */
package auth.session;

import kotlinx.serialization.KSerializer;

public final class GoogleOAuthAccountCompanion {
   public final KSerializer serializer() {
      return GoogleOAuthAccountSerializer.INSTANCE;
   }
}
