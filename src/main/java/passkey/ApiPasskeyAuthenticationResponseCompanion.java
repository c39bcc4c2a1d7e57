/*
 * Hands out the one shared ApiPasskeyAuthenticationResponseSerializer instance for
 * ApiPasskeyAuthenticationResponse values.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class ApiPasskeyAuthenticationResponseCompanion {
    public final KSerializer serializer() {
        return ApiPasskeyAuthenticationResponseSerializer.INSTANCE;
    }
}
