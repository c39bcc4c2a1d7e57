/*
 * Returns the shared PasskeySerializer singleton instead of building a new serializer.
 */
package auth.session;

import kotlinx.serialization.KSerializer;

public final class PasskeyCompanion {
    public final KSerializer<Passkey> serializer() {
        return PasskeySerializer.INSTANCE;
    }
}
