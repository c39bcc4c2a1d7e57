/*
 * Exposes the shared PasskeyAccountSerializer INSTANCE through PasskeyAccount.Companion.
 */
package auth.session;

import kotlinx.serialization.KSerializer;

public final class PasskeyAccountCompanion {
   public final KSerializer serializer() {
      return PasskeyAccountSerializer.INSTANCE;
   }
}
