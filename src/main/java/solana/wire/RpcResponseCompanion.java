package solana.wire;

public final class RpcResponseCompanion {
    public final p4.a_2 serializer() {
        // Returns the singleton response serializer.
        return RpcResponseSerializer.instance;
    }
}
