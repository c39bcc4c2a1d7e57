/*
 * Returns the shared UnknownAccountSerializer singleton instead of building a new serializer.
 */
package auth.session;

import kotlinx.serialization.KSerializer;

public final class UnknownAccountCompanion {
    public final KSerializer<UnknownAccount> serializer() {
        return UnknownAccountSerializer.INSTANCE;
    }
}
