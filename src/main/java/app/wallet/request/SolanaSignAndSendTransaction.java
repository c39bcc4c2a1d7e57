/*
 * Holds a Solana sign-and-send request as a value with two parts: the RPC params and a caip2
 * string. SolanaSignAndSendTransactionParamsSerializer builds it through the mask constructor once
 * both elements are read, and other code uses the two-argument constructor. equals, hashCode and
 * toString all use both fields.
 */
package app.wallet.request;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import wallet.solana.rpc.WalletApiSolanaSignAndSendTransactionRpcParams;

@Serializable
public final class SolanaSignAndSendTransaction extends WalletRequest {
    public static final        SolanaSignAndSendTransactionCompanion Companion = new SolanaSignAndSendTransactionCompanion();
    public     final    WalletApiSolanaSignAndSendTransactionRpcParams solanaParams;
    public     final    String caip2;

    // Used by the serializer; the bits of mask tell which fields were decoded.
    public SolanaSignAndSendTransaction(int mask, WalletApiSolanaSignAndSendTransactionRpcParams walletApiSolanaSignAndSendTransactionRpcParams, String caip2) {
        super();
        // Bit 0 stands for params and bit 1 for caip2: mask 2 gives 2 & 3 = 2 and throws, mask 3
        // passes.
        if (3 != (mask & 3)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 3, SolanaSignAndSendTransactionParamsSerializer.instance.getDescriptor());
            // The helper always throws; this line only ends the branch for Java.
            throw null;
        }
        this.solanaParams = walletApiSolanaSignAndSendTransactionRpcParams;
        this.caip2 = caip2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SolanaSignAndSendTransaction)) {
            return false;
        }
        SolanaSignAndSendTransaction rpcRequest = (SolanaSignAndSendTransaction) obj;
        return Intrinsics.areEqual(this.solanaParams, rpcRequest.solanaParams) && Intrinsics.areEqual(this.caip2, rpcRequest.caip2);
    }

    public final int hashCode() {
        // Example: a params hash of 1 and caip2 "a" (String hash 97) give 1*31+97 = 128; large
        // hashes wrap in int arithmetic, and a null field throws.
        return (this.solanaParams.hashCode() * 31) + this.caip2.hashCode();
    }

    public final String toString() {
        return "SolanaSignAndSendTransaction(solanaParams=" + this.solanaParams + ", caip2=" + this.caip2 + ")";
    }

    public SolanaSignAndSendTransaction(WalletApiSolanaSignAndSendTransactionRpcParams solanaParams, String caip2) {
        super();
        this.solanaParams = solanaParams;
        this.caip2 = caip2;
    }
}
