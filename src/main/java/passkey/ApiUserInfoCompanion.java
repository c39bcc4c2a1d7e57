package passkey;

import kotlinx.serialization.KSerializer;

/**
 * Returns the single ApiUserInfoSerializer instance for this type.
 */
public final class ApiUserInfoCompanion {
    public final KSerializer serializer() {
        return ApiUserInfoSerializer.instance;
    }
}
