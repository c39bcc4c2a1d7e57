package wallet.webview;

import serialization.Serializer;

public final class ErrorDataCompanion {
    public final Serializer serializer() {
        // Returns the shared ErrorData serializer.
        return ErrorDataSerializer.INSTANCE;
    }
}
