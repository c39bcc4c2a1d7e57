/*
 * Hands out the single shared serializer for ApiAuthenticationOptionsResponse values.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class ApiAuthenticationOptionsResponseCompanion {
    public final KSerializer serializer() {
        return ApiAuthenticationOptionsResponseSerializer.instance;
    }
}
