package passkey;

import kotlinx.serialization.KSerializer;

/**
 * Returns the single RelyingPartyInfoSerializer instance for this type.
 */
public final class RelyingPartyInfoCompanion {
    public final KSerializer serializer() {
        return RelyingPartyInfoSerializer.instance;
    }
}
