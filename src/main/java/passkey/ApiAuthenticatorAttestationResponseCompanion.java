/*
 * Hands out the single shared serializer for attestation response values.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class ApiAuthenticatorAttestationResponseCompanion
{
    public final KSerializer serializer() {
        return ApiAuthenticatorAttestationResponseSerializer.INSTANCE;
    }
}
