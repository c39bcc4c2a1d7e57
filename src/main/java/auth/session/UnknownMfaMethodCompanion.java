/*
 * Returns the shared UnknownMfaMethodSerializer singleton, never a new instance.
 */
package auth.session;

import kotlinx.serialization.KSerializer;

public final class UnknownMfaMethodCompanion {
    public final KSerializer<UnknownMfaMethod> serializer() {
        return UnknownMfaMethodSerializer.INSTANCE;
    }
}
