/*
 * Exposes the shared PhoneNumberAccountSerializer INSTANCE through PhoneNumberAccount.Companion.
 */
package auth.session;

import kotlinx.serialization.KSerializer;

public final class PhoneNumberAccountCompanion {
   public final KSerializer serializer() {
      return PhoneNumberAccountSerializer.INSTANCE;
   }
}
