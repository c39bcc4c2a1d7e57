package passkey;

import kotlinx.serialization.KSerializer;

/**
 * Returns the single RegistrationOptionsSerializer2 instance used for RegistrationOptions2.
 */
public final class RegistrationOptionsCompanion2 {
    public final KSerializer serializer() {
        return RegistrationOptionsSerializer2.instance;
    }
}
