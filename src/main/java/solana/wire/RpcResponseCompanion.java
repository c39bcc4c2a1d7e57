package solana.wire;

import kotlinx.serialization.KSerializer;

public final class RpcResponseCompanion {
    public final KSerializer serializer() {
        // Returns the singleton response serializer.
        return RpcResponseSerializer.instance;
    }
}
