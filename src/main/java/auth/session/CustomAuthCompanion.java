/*
 * Gives callers the shared CustomAuthSerializer instance for encoding and decoding CustomAuth.
 */
package auth.session;

import kotlinx.serialization.KSerializer;

public final class CustomAuthCompanion {

    public final KSerializer<CustomAuth> serializer() {
        return CustomAuthSerializer.INSTANCE;
    }
}
