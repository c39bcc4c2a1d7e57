package passkey;

/**
 * Gives access to the serializer for PasskeyRegisterRequest.
 */
public final class PasskeyRegisterRequestCompanion
{
    public final p4.a_2 serializer() {
        return PasskeyRegisterRequestSerializer.INSTANCE;
    }
}
