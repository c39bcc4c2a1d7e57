package wallet.solana.rpc;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Wallet-API params of the Solana "signAndSendTransaction" request: the Base64 transaction.
 */
public final class WalletApiSolanaSignAndSendTransactionRpcParams {
    /**
     * The direct constructor can leave this null. equals copes with that, but hashCode does not.
     */
    public final String transaction;

    /**
     * Direct constructor; it does no checks, so null is stored as given.
     */
    public WalletApiSolanaSignAndSendTransactionRpcParams(String transaction) {
        this.transaction = transaction;
    }

    /**
     * Used by the serializer. Every bit of seen must be set (one per field); otherwise this
     * throws MissingFieldException naming the absent field.
     */
    public WalletApiSolanaSignAndSendTransactionRpcParams(int seen, String transaction) {
        // Only bit 0 is tested, because there is one field. For example, seen = 1 passes and seen
        // = 0 throws.
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, WalletApiSolanaSignAndSendTransactionRpcParamsSerializer.instance.getDescriptor());
            // Never reached, because the call above always throws.
            throw null;
        }
        this.transaction = transaction;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WalletApiSolanaSignAndSendTransactionRpcParams)) return false;
        WalletApiSolanaSignAndSendTransactionRpcParams that = (WalletApiSolanaSignAndSendTransactionRpcParams) other;
        // Intrinsics.areEqual treats two nulls as equal, so comparing unchecked instances never
        // throws here.
        if (!Intrinsics.areEqual(this.transaction, that.transaction)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws when a field is null, like the other wallet-API types.
        return this.transaction.hashCode();
    }

    @Override
    public final String toString() {
        // Prints the whole transaction text, so anything logged with this carries the full
        // payload.
        return "WalletApiSolanaSignAndSendTransactionRpcParams(transaction=" + this.transaction + ")";
    }
}
