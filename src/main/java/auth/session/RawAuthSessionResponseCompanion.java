/*
 * Returns the shared RawAuthSessionResponseSerializer instance for encoding and decoding
 * RawAuthSessionResponse.
 */
package auth.session;

import kotlinx.serialization.KSerializer;

public final class RawAuthSessionResponseCompanion {

    public final KSerializer<RawAuthSessionResponse> serializer() {
        return RawAuthSessionResponseSerializer.INSTANCE;
    }
}
