/*
 * Hands out the one shared ApiPasskeyRegistrationResponseSerializer instance for passkey
 * registration response values.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class ApiPasskeyRegistrationResponseCompanion {
    public final KSerializer serializer() {
        return ApiPasskeyRegistrationResponseSerializer.INSTANCE;
    }
}
