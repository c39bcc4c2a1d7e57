/*
 * Returns the single shared RegistrationOptionsSerializer instance as this type's serializer.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class RegistrationOptionsCompanion {
    public final KSerializer serializer() {
        return RegistrationOptionsSerializer.INSTANCE;
    }
}
