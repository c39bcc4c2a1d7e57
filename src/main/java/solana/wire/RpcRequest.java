/*
 * Immutable JSON-RPC request body with method, params, id and jsonrpc, all four required on
 * decode. The public constructor builds a sendTransaction call with jsonrpc fixed to 2.0, taking
 * the params array and an id that must be non-null. RpcRequestSerializer writes and reads it,
 * using the mask constructor on decode; equals and hashCode compare all four fields.
 */
package solana.wire;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.json.JsonArray;
import kotlinx.serialization.json.JsonElement;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class RpcRequest {
    public static final RpcRequestCompanion Companion = new RpcRequestCompanion();
    public final String method;
    public final JsonElement params;
    public final String id;
    public final String jsonrpc;

    // Used by the generated serializer; fails when a required field was not decoded.
    public RpcRequest(int seenFields, String method, JsonElement params, String id, String jsonrpc) {
        // Mask 15 covers bits 0 to 3; a payload missing id yields 1|2|8 = 11, and 11 & 15 != 15,
        // so decoding fails with MissingFieldException.
        if (15 != (seenFields & 0xf)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 15, RpcRequestSerializer.instance.getDescriptor());
            throw null;
        }
        this.method = method;
        this.params = params;
        this.id = id;
        this.jsonrpc = jsonrpc;
    }

    public RpcRequest(final JsonArray params, final String id) {
        Intrinsics.checkNotNullParameter(id, "id");
        // Method and protocol version are fixed here, so this constructor can only produce
        // sendTransaction requests.
        this.method = "sendTransaction";
        this.params = params;
        this.id = id;
        this.jsonrpc = "2.0";
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof RpcRequest)) {
            return false;
        }
        RpcRequest other = (RpcRequest) object;
        if (!Intrinsics.areEqual(this.method, other.method) || !Intrinsics.areEqual(this.params, other.params) || !Intrinsics.areEqual(this.id, other.id) || !Intrinsics.areEqual(this.jsonrpc, other.jsonrpc)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return ((((((this.method.hashCode() * 31) + this.params.hashCode()) * 31) + this.id.hashCode()) * 31) + this.jsonrpc.hashCode());
    }

    public String toString() {
        return new StringBuilder().append("SolanaRpcRequest(method=").append(this.method).append(", params=").append(this.params).append(", id=").append(this.id).append(", jsonrpc=").append(this.jsonrpc).append(")").toString();
    }
}
