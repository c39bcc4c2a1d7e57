/*
 * Holds the signed transaction string returned by a sign-transaction call. Equality and hashing
 * use that string alone. Its only constructor takes the string plus a seen mask.
 * WalletApiEthereumSignTransactionRpcResponseDataSerializer.deserialize supplies that mask, so an
 * instance exists only once signed_transaction was decoded.
 */
package wallet.ethereum.rpc;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class WalletApiEthereumSignTransactionRpcResponseData {
    public static final WalletApiEthereumSignTransactionRpcResponseDataCompanion Companion = new WalletApiEthereumSignTransactionRpcResponseDataCompanion();
    public final String signedTransaction;

    /**
     * Equal exactly when signedTransaction strings are equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WalletApiEthereumSignTransactionRpcResponseData)) return false;
        WalletApiEthereumSignTransactionRpcResponseData that = (WalletApiEthereumSignTransactionRpcResponseData) other;
        if (!Intrinsics.areEqual(this.signedTransaction, that.signedTransaction)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Hashes the signed transaction only, consistent with equals.
        return this.signedTransaction.hashCode();
    }

    @Override
    public final String toString() {
        return "WalletApiEthereumSignTransactionRpcResponseData(signedTransaction=" + this.signedTransaction + ")";
    }

    public WalletApiEthereumSignTransactionRpcResponseData(String signedTransaction, int seen) {
        // Bit 0 is set by deserialize after reading signed_transaction. Without it, a
        // missing-field exception is raised with the serializer's descriptor.
        if ((seen & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, WalletApiEthereumSignTransactionRpcResponseDataSerializer.instance.getDescriptor());
            throw null;
        }
        this.signedTransaction = signedTransaction;
    }
}
