/*
 * Returns the shared ApiRegistrationOptionsResponseSerializer instance, which serializes this
 * response type.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class ApiRegistrationOptionsResponseCompanion {
    public final KSerializer serializer() {
        return ApiRegistrationOptionsResponseSerializer.instance;
    }
}
