/*
 * Wraps one Transaction as the parameter of a send-transaction call; equality, hashing and
 * toString delegate to that Transaction. Callers build it from a Transaction directly.
 * WalletApiEthereumSendTransactionRpcParamsSerializer.deserialize instead calls the constructor
 * that takes a seen mask first, which rejects input where the transaction element was never read.
 */
package wallet.ethereum.rpc;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class WalletApiEthereumSendTransactionRpcParams {
    public static final WalletApiEthereumSendTransactionRpcParamsCompanion Companion = new WalletApiEthereumSendTransactionRpcParamsCompanion();
    public final Transaction transaction;

    public WalletApiEthereumSendTransactionRpcParams(Transaction transaction) {
        this.transaction = transaction;
    }

    /**
     * Delegates to Transaction's own equality through Intrinsics.areEqual, so two params are equal
     * exactly when their transactions are.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WalletApiEthereumSendTransactionRpcParams)) return false;
        WalletApiEthereumSendTransactionRpcParams that = (WalletApiEthereumSendTransactionRpcParams) other;
        if (!Intrinsics.areEqual(this.transaction, that.transaction)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Reuses the transaction's hash, consistent with equals comparing only the transaction.
        return this.transaction.hashCode();
    }

    @Override
    public final String toString() {
        return "WalletApiEthereumSendTransactionRpcParams(transaction=" + this.transaction + ")";
    }

    /**
     * deserialize sets bit 0 of seen after decoding the transaction element. With that bit clear,
     * a missing-field exception built from the serializer's descriptor is thrown.
     */
    public WalletApiEthereumSendTransactionRpcParams(int seen, Transaction transaction) {
        if ((seen & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, WalletApiEthereumSendTransactionRpcParamsSerializer.instance.getDescriptor());
            throw null;
        }
        this.transaction = transaction;
    }
}
