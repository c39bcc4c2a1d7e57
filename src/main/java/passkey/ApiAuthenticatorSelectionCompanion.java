package passkey;

/**
 * Gives access to the serializer for ApiAuthenticatorSelection.
 */
public final class ApiAuthenticatorSelectionCompanion
{
    public final p4.a_2 serializer() {
        return ApiAuthenticatorSelectionSerializer.INSTANCE;
    }
}
