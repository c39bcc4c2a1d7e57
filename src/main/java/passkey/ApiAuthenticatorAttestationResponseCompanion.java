package passkey;

/**
 * Gives access to the serializer for ApiAuthenticatorAttestationResponse.
 */
public final class ApiAuthenticatorAttestationResponseCompanion
{
    public final p4.a_2 serializer() {
        return ApiAuthenticatorAttestationResponseSerializer.INSTANCE;
    }
}
