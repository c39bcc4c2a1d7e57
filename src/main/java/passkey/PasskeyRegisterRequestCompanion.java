/*
 * Hands out the single shared serializer for register request values.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class PasskeyRegisterRequestCompanion
{
    public final KSerializer serializer() {
        return PasskeyRegisterRequestSerializer.INSTANCE;
    }
}
