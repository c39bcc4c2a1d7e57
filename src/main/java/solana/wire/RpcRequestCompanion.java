package solana.wire;

import kotlinx.serialization.KSerializer;

public final class RpcRequestCompanion {
    /**
     * Returns the singleton request serializer.
     */
    public final KSerializer serializer() {
        return RpcRequestSerializer.instance;
    }
}
