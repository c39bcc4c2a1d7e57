package account.model;

/**
 * Companion holding the {@code serializer()} factory of {@link OtpInitResponse}.
 */
public final class OtpInitResponseCompanion {

    /**
     * Always returns the single shared serializer instance.
     */
    public final kotlinx.serialization.KSerializer serializer() {
        return OtpInitResponseSerializer.INSTANCE;
    }
}
