/*
 * Holds an Ethereum send-transaction request as a value with two parts: the RPC params and a Caip2
 * value. EthereumSendTransactionParamsSerializer builds it through the mask constructor once both
 * elements are read, and other code uses the two-argument constructor. equals compares both
 * fields, and hashCode mixes the params' transaction with the Caip2's value.
 */
package app.wallet.request;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import wallet.ethereum.rpc.Caip2;
import wallet.ethereum.rpc.WalletApiEthereumSendTransactionRpcParams;

@Serializable
public final class EthereumSendTransaction extends WalletRequest {
    public static final        EthereumSendTransactionCompanion Companion = new EthereumSendTransactionCompanion();
    public     final    WalletApiEthereumSendTransactionRpcParams ethereumParams;
    public     final    Caip2 caip2;

    // Used by the serializer; the bits of mask tell which fields were decoded.
    public EthereumSendTransaction(int mask, WalletApiEthereumSendTransactionRpcParams walletApiEthereumSendTransactionRpcParams, Caip2 caip2) {
        super();
        // Both bits are needed, and bit 1 stands for caip2: mask 1 (only params) gives 1 & 3 = 1
        // and throws, mask 3 passes.
        if (3 != (mask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 3, EthereumSendTransactionParamsSerializer.instance.getDescriptor());
            // The helper always throws; this line just ends the branch for Java.
            throw null;
        }
        this.ethereumParams = walletApiEthereumSendTransactionRpcParams;
        this.caip2 = caip2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EthereumSendTransaction)) {
            return false;
        }
        EthereumSendTransaction rpcRequest = (EthereumSendTransaction) obj;
        // Short-circuits: the caip2 fields are compared only when the params are equal.
        return Intrinsics.areEqual(this.ethereumParams, rpcRequest.ethereumParams) && Intrinsics.areEqual(this.caip2, rpcRequest.caip2);
    }

    public final int hashCode() {
        // Example: field hashes 5 and 7 give 5*31+7 = 162; throws if either field or its value is
        // null.
        return (this.ethereumParams.transaction.hashCode() * 31) + this.caip2.value.hashCode();
    }

    public final String toString() {
        return "EthereumSendTransaction(ethereumParams=" + this.ethereumParams + ", caip2=" + this.caip2 + ")";
    }

    public EthereumSendTransaction(WalletApiEthereumSendTransactionRpcParams ethereumParams, Caip2 caip2) {
        super();
        this.ethereumParams = ethereumParams;
        this.caip2 = caip2;
    }
}
