package passkey;

/**
 * Gives access to the serializer for PasskeyAuthenticationResponse.
 */
public final class PasskeyAuthenticationResponseCompanion
{
    public final p4.a_2 serializer() {
        return PasskeyAuthenticationResponseSerializer.INSTANCE;
    }
}
