package solana.wire;

import t4.a0_2;

@p4.g_2
public final class RpcRequest {
    /**
     * Companion exposing the request serializer.
     */
    public static final RpcRequestCompanion Companion = new RpcRequestCompanion();
    public final String method;
    public final u4.n params;
    public final String id;
    public final String jsonrpc;

    // Used by the generated serializer; fails when a required field was not decoded.
    public RpcRequest(int seenFields, String method, u4.n params, String id, String jsonrpc) {
        // All four fields are required: mask 0xf means bits 0–3 were all set during decoding.
        if (15 != (seenFields & 0xf)) {
            a0_2.l(seenFields, 15, RpcRequestSerializer.instance.e());
            throw null;
        }
        this.method = method;
        this.params = params;
        this.id = id;
        this.jsonrpc = jsonrpc;
    }

    /**
     * Builds a sendTransaction call with JSON-RPC version 2.0; only id is null-checked.
     */
    public RpcRequest(final u4.f_2 params, final String id) {
        M3.i_2.e(id, "id");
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
        if (!M3.i_2.a(this.method, other.method) || !M3.i_2.a(this.params, other.params) || !M3.i_2.a(this.id, other.id) || !M3.i_2.a(this.jsonrpc, other.jsonrpc)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Every field is dereferenced, so a null params from the public constructor would throw
        // here.
        return ((((((this.method.hashCode() * 31) + this.params.hashCode()) * 31) + this.id.hashCode()) * 31) + this.jsonrpc.hashCode());
    }

    public String toString() {
        return new StringBuilder().append("SolanaRpcRequest(method=").append(this.method).append(", params=").append(this.params).append(", id=").append(this.id).append(", jsonrpc=").append(this.jsonrpc).append(")").toString();
    }
}
