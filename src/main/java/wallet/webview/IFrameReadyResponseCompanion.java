package wallet.webview;

/**
 * Hands out the shared serializer for IFrameReadyResponse.
 */
public final class IFrameReadyResponseCompanion {
    public final p4.a_2 serializer() {
        return IFrameReadyResponseSerializer.INSTANCE;
    }
}
