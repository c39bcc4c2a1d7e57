package solana;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Wallet-API reply data of the Solana "signTransaction" request.
 */
public final class SolanaSignTransactionRpcResponse {
    public final String signedTransaction;

    /**
     * Used by the serializer. Every bit of seen must be set (one per field); otherwise this
     * throws MissingFieldException naming the absent field.
     */
    public SolanaSignTransactionRpcResponse(int seen, String signedTransaction) {
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, SolanaSignTransactionRpcResponseSerializer.INSTANCE.getDescriptor());
            // Never reached, because the call above always throws.
            throw null;
        }
        this.signedTransaction = signedTransaction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SolanaSignTransactionRpcResponse)) return false;
        SolanaSignTransactionRpcResponse that = (SolanaSignTransactionRpcResponse) other;
        if (!Intrinsics.areEqual(this.signedTransaction, that.signedTransaction)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws when a field is null, like the other wallet-API types.
        return this.signedTransaction.hashCode();
    }

    @Override
    public final String toString() {
        return "SolanaSignTransactionRpcResponse(signedTransaction=" + this.signedTransaction + ")";
    }
}
