/*
 * Hands out the single shared serializer for registration response values.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class PasskeyRegistrationResponseCompanion
{
    public final KSerializer serializer() {
        return PasskeyRegistrationResponseSerializer.INSTANCE;
    }
}
