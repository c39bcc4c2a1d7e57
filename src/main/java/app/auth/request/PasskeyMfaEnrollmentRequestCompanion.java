package app.auth.request;

import serial.Serializer;

public final class PasskeyMfaEnrollmentRequestCompanion {
    /**
     * Gives callers the single shared serializer instance.
     */
    public final Serializer serializer() {
        return PasskeyMfaEnrollmentRequestSerializer.INSTANCE;
    }
}
