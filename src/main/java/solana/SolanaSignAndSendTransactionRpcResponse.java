package solana;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Wallet-API reply data of the Solana "signAndSendTransaction" request.
 */
public final class SolanaSignAndSendTransactionRpcResponse {
    /**
     * Both fields are assigned only in the constructor, and only after both bits of seen are set.
     */
    public final String hash;
    public final String transactionId;

    /**
     * Used by the serializer. Every bit of seen must be set (one per field); otherwise this
     * throws MissingFieldException naming the absent field.
     */
    public SolanaSignAndSendTransactionRpcResponse(int seen, String hash, String transactionId) {
        // For example seen = 1 means only hash was read; 1 & 3 = 1, not 3, so this throws naming
        // transaction_id.
        if ((seen & 3) != 3) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, SolanaSignAndSendTransactionRpcResponseSerializer.INSTANCE.getDescriptor());
            // Never reached, because the call above always throws.
            throw null;
        }
        this.hash = hash;
        this.transactionId = transactionId;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SolanaSignAndSendTransactionRpcResponse)) return false;
        SolanaSignAndSendTransactionRpcResponse that = (SolanaSignAndSendTransactionRpcResponse) other;
        // areEqual is null-safe, so the comparison itself never throws.
        if (!Intrinsics.areEqual(this.hash, that.hash)) return false;
        if (!Intrinsics.areEqual(this.transactionId, that.transactionId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws when a field is null, like the other wallet-API types.
        return (this.hash.hashCode() * 31) + this.transactionId.hashCode();
    }

    @Override
    public final String toString() {
        return "SolanaSignAndSendTransactionRpcResponse(hash=" + this.hash + ", transactionId=" + this.transactionId + ")";
    }
}
