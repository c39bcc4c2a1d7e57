/*
 * Hands out the single shared serializer for authentication response values.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class PasskeyAuthenticationResponseCompanion
{
    public final KSerializer serializer() {
        return PasskeyAuthenticationResponseSerializer.INSTANCE;
    }
}
