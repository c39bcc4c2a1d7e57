package solana.wire;

public final class RpcErrorCompanion {
    /**
     * Returns the singleton error serializer.
     */
    public final p4.a_2 serializer() {
        return RpcErrorSerializer.instance;
    }
}
