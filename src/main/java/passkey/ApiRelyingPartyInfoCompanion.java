package passkey;

import kotlinx.serialization.KSerializer;

/**
 * Gives access to the single ApiRelyingPartyInfoSerializer instance for this type.
 */
public final class ApiRelyingPartyInfoCompanion {
    public final KSerializer serializer() {
        return ApiRelyingPartyInfoSerializer.instance;
    }
}
