/*
 * Returns the shared SmsSerializer singleton instead of building a new serializer.
 */
package auth.session;

import kotlinx.serialization.KSerializer;

public final class SmsCompanion {
    public final KSerializer<Sms> serializer() {
        return SmsSerializer.INSTANCE;
    }
}
