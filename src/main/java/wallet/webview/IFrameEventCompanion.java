package wallet.webview;

import core.Lazy;
import serialization.Serializer;

public final class IFrameEventCompanion {
    public final Serializer serializer() {
        // The serializer is built lazily on first use and then reused.
        return (Serializer) ((Lazy) PrivyIFrameEvent.lazySerializer).getValue();
    }
}
