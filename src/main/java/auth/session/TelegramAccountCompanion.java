/*
 * Exposes the shared TelegramAccountSerializer INSTANCE through TelegramAccount.Companion.
 */
package auth.session;

import kotlinx.serialization.KSerializer;

public final class TelegramAccountCompanion {
   public final KSerializer serializer() {
      return TelegramAccountSerializer.INSTANCE;
   }
}
