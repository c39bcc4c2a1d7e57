/*
 * Wraps the signed result of a Solana sign-transaction call in one required field, as a subtype of
 * RpcRequest. Its only constructor is the mask constructor, which SolanaSignTransactionSerializer
 * calls after decoding. equals, hashCode and toString rest on that one field.
 */
package app.wallet.request;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import solana.SolanaSignTransactionRpcResponse;

/**
 * Reply to "signTransaction" holding only the signed transaction, exposed as "data".
 */
@Serializable
public final class SolanaSignTransaction extends RpcRequest {
    public static final SolanaSignTransactionCompanion Companion = new SolanaSignTransactionCompanion();
    public final SolanaSignTransactionRpcResponse data;

    // Used by the serializer; the bits of mask tell which fields were decoded.
    public SolanaSignTransaction(int mask, SolanaSignTransactionRpcResponse walletApiSolanaSignTransactionRpcParams) {
        super();
        // Bit 0 marks "data" as read: mask 0 gives 0 & 1 = 0 and throws, mask 1 passes.
        if (1 != (mask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, SolanaSignTransactionSerializer.instance.getDescriptor());
            throw null;
        }
        this.data = walletApiSolanaSignTransactionRpcParams;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SolanaSignTransaction)) {
            return false;
        }
        SolanaSignTransaction rpcRequest = (SolanaSignTransaction) obj;
        return Intrinsics.areEqual(this.data, rpcRequest.data);
    }

    public final int hashCode() {
        // Throws if data is null, whereas equals tolerates null through Intrinsics.areEqual.
        return this.data.hashCode();
    }

    public final String toString() {
        return "SolanaSignTransaction(data=" + this.data + ")";
    }
}
