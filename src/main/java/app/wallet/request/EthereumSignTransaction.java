/*
 * Holds one Ethereum sign-transaction request as a value wrapping its RPC params.
 * EthereumSignTransactionParamsSerializer builds it through the mask constructor after reading the
 * struct, and other code passes the params straight to the one-argument constructor. equals
 * compares the whole params object, while hashCode reads only its transaction field.
 */
package app.wallet.request;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import wallet.ethereum.rpc.WalletApiEthereumSignTransactionRpcParams;

@Serializable
public final class EthereumSignTransaction extends WalletRequest {
    public static final        EthereumSignTransactionCompanion Companion = new EthereumSignTransactionCompanion();
    public     final    WalletApiEthereumSignTransactionRpcParams ethereumParams;

    // Used by the serializer; the bits of mask tell which fields were decoded.
    public EthereumSignTransaction(int mask, WalletApiEthereumSignTransactionRpcParams walletApiEthereumSignTransactionRpcParams) {
        super();
        // Bit 0 marks "params" as read: mask 0 gives 0 & 1 = 0 and throws, mask 1 passes.
        if (1 != (mask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, EthereumSignTransactionParamsSerializer.instance.getDescriptor());
            // The helper always throws; this line only ends the branch for Java.
            throw null;
        }
        this.ethereumParams = walletApiEthereumSignTransactionRpcParams;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EthereumSignTransaction)) {
            return false;
        }
        EthereumSignTransaction rpcRequest = (EthereumSignTransaction) obj;
        // Intrinsics.areEqual also counts two null params as equal.
        return Intrinsics.areEqual(this.ethereumParams, rpcRequest.ethereumParams);
    }

    public final int hashCode() {
        // Hashes the params' transaction field and throws if it or ethereumParams is null.
        return this.ethereumParams.transaction.hashCode();
    }

    public final String toString() {
        return "EthereumSignTransaction(ethereumParams=" + this.ethereumParams + ")";
    }

    public EthereumSignTransaction(WalletApiEthereumSignTransactionRpcParams ethereumParams) {
        super();
        this.ethereumParams = ethereumParams;
    }
}
