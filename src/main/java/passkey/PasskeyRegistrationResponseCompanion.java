package passkey;

/**
 * Gives access to the serializer for PasskeyRegistrationResponse.
 */
public final class PasskeyRegistrationResponseCompanion
{
    public final p4.a_2 serializer() {
        return PasskeyRegistrationResponseSerializer.INSTANCE;
    }
}
