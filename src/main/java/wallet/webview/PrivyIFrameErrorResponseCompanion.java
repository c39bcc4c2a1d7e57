package wallet.webview;

import serialization.Serializer;

public final class PrivyIFrameErrorResponseCompanion {
    public final Serializer serializer() {
        // Shared single instance.
        return PrivyIFrameErrorResponseSerializer.INSTANCE;
    }
}
