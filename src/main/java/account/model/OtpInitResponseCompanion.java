package account.model;

/**
 * Companion holding the {@code serializer()} factory of {@link OtpInitResponse}.
 */
public final class OtpInitResponseCompanion {

    /**
     * Always returns the single shared serializer instance.
     */
    public final p4.a_2 serializer() {
        return OtpInitResponseSerializer.INSTANCE;
    }
}
