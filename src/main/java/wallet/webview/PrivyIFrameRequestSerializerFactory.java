package wallet.webview;

import checks.NullChecks;
import serialization.Serializer;

public final class PrivyIFrameRequestSerializerFactory {
    /**
     * Builds a request serializer for the given payload serializer; null throws.
     */
    public final <T> Serializer serializer(Serializer serializer) {
        NullChecks.checkNotNullParameter(serializer, "typeSerial0");
        return new PrivyIFrameRequestSerializer(serializer);
    }
}
