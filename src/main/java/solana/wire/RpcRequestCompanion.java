package solana.wire;

public final class RpcRequestCompanion {
    /**
     * Returns the singleton request serializer.
     */
    public final p4.a_2 serializer() {
        return RpcRequestSerializer.instance;
    }
}
