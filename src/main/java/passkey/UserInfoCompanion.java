package passkey;

import kotlinx.serialization.KSerializer;

/**
 * Returns the single UserInfoSerializer instance for this type.
 */
public final class UserInfoCompanion {
    public final KSerializer serializer() {
        return UserInfoSerializer.instance;
    }
}
