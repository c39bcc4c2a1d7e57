package solana.wire;

import t4.a0_2;

@p4.g_2
public final class RpcResponse {
    /**
     * Companion exposing the response serializer.
     */
    public static final RpcResponseCompanion Companion = new RpcResponseCompanion();
    public final String result;
    public final SolanaRpcError error;
    public final String id;
    public final String jsonrpc;

    // Used by the generated serializer; id and jsonrpc are required, result and error default to null.
    public RpcResponse(int seenFields, String result, SolanaRpcError error, String id, String jsonrpc) {
        // Mask 0xc tests bits 2 and 3 only; e.g. seenFields 13 passes, 5 fails because jsonrpc is
        // missing.
        if (12 != (seenFields & 0xc)) {
            a0_2.l(seenFields, 12, RpcResponseSerializer.instance.e());
            throw null;
        }
        // An absent result defaults to null; an error-only reply therefore has result null.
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
        if (!M3.i_2.a(this.result, other.result) || !M3.i_2.a(this.error, other.error) || !M3.i_2.a(this.id, other.id) || !M3.i_2.a(this.jsonrpc, other.jsonrpc)) {
            return false;
        }
        return true;
    }

    /**
     * Null result or error hashes as 0; id and jsonrpc are always non-null after decoding.
     */
    public int hashCode() {
        int i = 0;
        String str = this.result;
        int hashCode = (str == null ? 0 : str.hashCode()) * 31;
        SolanaRpcError solanaRpcError = this.error;
        if (solanaRpcError != null) {
            i = solanaRpcError.hashCode();
        }
        return (((((hashCode + i) * 31) + this.id.hashCode()) * 31) + this.jsonrpc.hashCode());
    }

    public String toString() {
        return new StringBuilder().append("SolanaRpcResponse(result=").append(this.result).append(", error=").append(this.error).append(", id=").append(this.id).append(", jsonrpc=").append(this.jsonrpc).append(")").toString();
    }
}
