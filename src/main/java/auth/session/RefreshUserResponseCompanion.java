/*
 * Returns the shared RefreshUserResponseSerializer instance for encoding and decoding
 * RefreshUserResponse.
 */
package auth.session;

import kotlinx.serialization.KSerializer;

public final class RefreshUserResponseCompanion {

    public final KSerializer<RefreshUserResponse> serializer() {
        return RefreshUserResponseSerializer.INSTANCE;
    }
}
