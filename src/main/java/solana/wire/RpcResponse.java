/*
 * Immutable JSON-RPC response with an optional string result, an optional SolanaRpcError, and
 * required id and jsonrpc strings. It is built by RpcResponseSerializer through the mask
 * constructor, the one constructor shown; equals compares all four fields null-safely and hashCode
 * counts a null result or error as 0.
 */
package solana.wire;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class RpcResponse {
    public static final RpcResponseCompanion Companion = new RpcResponseCompanion();
    public final String result;
    public final SolanaRpcError error;
    public final String id;
    public final String jsonrpc;

    // Used by the generated serializer; id and jsonrpc are required, result and error default to null.
    public RpcResponse(int seenFields, String result, SolanaRpcError error, String id, String jsonrpc) {
        // Mask 12 checks only bits 2 and 3 (id, jsonrpc); a reply with id, jsonrpc and result
        // gives 1|4|8 = 13, and 13 & 12 = 12 passes.
        if (12 != (seenFields & 0xc)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 12, RpcResponseSerializer.instance.getDescriptor());
            throw null;
        }
        // Fields whose bit is clear are set to null explicitly; in the example above bit 1 is
        // clear, so error is null.
        if ((seenFields & 1) == 0) {
            this.result = null;
        } else {
            this.result = result;
        }
        if ((seenFields & 2) == 0) {
            this.error = null;
        } else {
            this.error = error;
        }
        this.id = id;
        this.jsonrpc = jsonrpc;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RpcResponse)) {
            return false;
        }
        RpcResponse other = (RpcResponse) object;
        if (!Intrinsics.areEqual(this.result, other.result) || !Intrinsics.areEqual(this.error, other.error) || !Intrinsics.areEqual(this.id, other.id) || !Intrinsics.areEqual(this.jsonrpc, other.jsonrpc)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i = 0;
        String str = this.result;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        SolanaRpcError solanaRpcError = this.error;
        if (solanaRpcError != null) {
            i = solanaRpcError.hashCode();
        }
        // Fields are combined in declaration order with multiplier 31; a null result or error
        // contributes 0.
        return (((((hashCode + i) * 31) + this.id.hashCode()) * 31) + this.jsonrpc.hashCode());
    }

    public String toString() {
        return new StringBuilder().append("SolanaRpcResponse(result=").append(this.result).append(", error=").append(this.error).append(", id=").append(this.id).append(", jsonrpc=").append(this.jsonrpc).append(")").toString();
    }
}
