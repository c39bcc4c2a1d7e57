/*
 * Hands out the single shared serializer for selection values.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class ApiAuthenticatorSelectionCompanion
{
    public final KSerializer serializer() {
        return ApiAuthenticatorSelectionSerializer.INSTANCE;
    }
}
