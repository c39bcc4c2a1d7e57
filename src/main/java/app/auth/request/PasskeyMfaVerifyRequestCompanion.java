package app.auth.request;

import serial.Serializer;

public final class PasskeyMfaVerifyRequestCompanion {
    public final Serializer serializer() {
        // Returns the shared serializer instance.
        return PasskeyMfaVerifyRequestSerializer.INSTANCE;
    }
}
