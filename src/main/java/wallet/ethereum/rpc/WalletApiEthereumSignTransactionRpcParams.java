/*
 * Wraps a Transaction to be signed as the parameter of a sign-transaction call. Equality and
 * hashing rest entirely on that Transaction. The single-argument constructor is for callers.
 * WalletApiEthereumSignTransactionRpcParamsSerializer.deserialize uses the mask-first constructor,
 * which throws if the transaction element was absent.
 */
package wallet.ethereum.rpc;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class WalletApiEthereumSignTransactionRpcParams {
    public static final WalletApiEthereumSignTransactionRpcParamsCompanion Companion = new WalletApiEthereumSignTransactionRpcParamsCompanion();
    public final Transaction transaction;

    public WalletApiEthereumSignTransactionRpcParams(Transaction transaction) {
        this.transaction = transaction;
    }

    /**
     * Delegates to the wrapped Transaction via Intrinsics.areEqual; no other state takes part.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WalletApiEthereumSignTransactionRpcParams)) return false;
        WalletApiEthereumSignTransactionRpcParams that = (WalletApiEthereumSignTransactionRpcParams) other;
        if (!Intrinsics.areEqual(this.transaction, that.transaction)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Matches equals by hashing only the transaction.
        return this.transaction.hashCode();
    }

    @Override
    public final String toString() {
        return "WalletApiEthereumSignTransactionRpcParams(transaction=" + this.transaction + ")";
    }

    /**
     * seen comes from deserialize with bit 0 set once transaction was decoded. A clear bit
     * triggers a missing-field exception described by the serializer's descriptor.
     */
    public WalletApiEthereumSignTransactionRpcParams(int seen, Transaction transaction) {
        if ((seen & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, WalletApiEthereumSignTransactionRpcParamsSerializer.instance.getDescriptor());
            throw null;
        }
        this.transaction = transaction;
    }
}
