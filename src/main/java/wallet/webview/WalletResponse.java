package wallet.webview;

import kotlinx.serialization.KSerializer;

/**
 * A successful iframe reply. The subtype is chosen by the reply's "event" key; see
 * PrivyIFrameSuccessResponseSerializer.
 */
public interface WalletResponse {
    /**
     * Static, so it is called on the interface itself; it delegates to the shared success-reply
     * serializer.
     */
    static KSerializer serializer() {
        return PrivyIFrameSuccessResponseSerializer.INSTANCE.serializer();
    }
}
