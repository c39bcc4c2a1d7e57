/*
 * Returns the shared user response serializer singleton, never a new instance.
 */
package auth.session;

import kotlinx.serialization.KSerializer;

public final class PrivyUserResponseCompanion {
    public final KSerializer<PrivyUserResponse> serializer() {
        return PrivyUserResponseSerializer.INSTANCE;
    }
}
