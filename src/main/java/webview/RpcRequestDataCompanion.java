package webview;

public final class RpcRequestDataCompanion {
    /**
     * Returns the shared singleton serializer; no new instance is created.
     */
    public final p4.a_2 serializer() {
        return RpcRequestDataSerializer.INSTANCE;
    }
}
