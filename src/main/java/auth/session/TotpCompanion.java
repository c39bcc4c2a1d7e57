/*
 * Returns the shared TotpSerializer singleton instead of building a new serializer.
 */
package auth.session;

import kotlinx.serialization.KSerializer;

public final class TotpCompanion {
    public final KSerializer<Totp> serializer() {
        return TotpSerializer.INSTANCE;
    }
}
