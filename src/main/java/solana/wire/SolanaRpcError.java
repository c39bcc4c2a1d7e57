/*
 * Immutable JSON-RPC error with an int code and a string message, both required. Its only
 * constructor is the mask constructor used by RpcErrorSerializer; equals compares code by value
 * and message null-safely, and hashCode combines them with multiplier 31.
 */
package solana.wire;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class SolanaRpcError {
    public static final RpcErrorCompanion Companion = new RpcErrorCompanion();
    public final int code;
    public final String message;

    // Used by the generated serializer; fails when a required field was not decoded.
    public SolanaRpcError(int seenFields, int code, String message) {
        // Mask 3 needs bits 0 and 1; an error object with only message gives seenFields 2, and 2 &
        // 3 != 3, so it throws.
        if (3 != (seenFields & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 3, RpcErrorSerializer.instance.getDescriptor());
            throw null;
        }
        this.code = code;
        this.message = message;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SolanaRpcError)) {
            return false;
        }
        SolanaRpcError other = (SolanaRpcError) object;
        if (this.code != other.code || !Intrinsics.areEqual(this.message, other.message)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        return (Integer.hashCode(this.code) * 31) + this.message.hashCode();
    }

    public String toString() {
        return "SolanaRpcError(code=" + this.code + ", message=" + this.message + ")";
    }
}
