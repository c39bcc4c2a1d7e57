/*
 * Returns the shared RpcErrorSerializer instance used to encode and decode SolanaRpcError.
 */
package solana.wire;

import kotlinx.serialization.KSerializer;

public final class RpcErrorCompanion {
    public final KSerializer serializer() {
        return RpcErrorSerializer.instance;
    }
}
