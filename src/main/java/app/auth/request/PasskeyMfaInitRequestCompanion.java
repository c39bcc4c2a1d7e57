package app.auth.request;

import serial.Serializer;

public final class PasskeyMfaInitRequestCompanion {
    public final Serializer serializer() {
        // Returns the shared serializer instance.
        return PasskeyMfaInitRequestSerializer.INSTANCE;
    }
}
