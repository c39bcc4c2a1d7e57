package passkey;

public final class RegistrationOptionsCompanion {
    public final p4.a_2 serializer() {
        return RegistrationOptionsSerializer.INSTANCE;
    }
}
