/*
 * Holds one personal-sign request as a value wrapping its RPC params.
 * EthereumPersonalSignParamsSerializer builds it through the mask constructor once the struct is
 * read, and other code passes the params straight to the one-argument constructor. Equality,
 * hashing and text form all rest on the single params field.
 */
package app.wallet.request;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import wallet.ethereum.rpc.WalletApiEthereumPersonalSignRpcParams;

@Serializable
public final class EthereumPersonalSign extends WalletRequest {
    public static final        EthereumPersonalSignCompanion Companion = new EthereumPersonalSignCompanion();
    public     final    WalletApiEthereumPersonalSignRpcParams ethereumParams;

    // Used by the serializer; the bits of mask tell which fields were decoded.
    public EthereumPersonalSign(int mask, WalletApiEthereumPersonalSignRpcParams walletApiEthereumPersonalSignRpcParams) {
        super();
        // Bit 0 is set only when "params" was read: mask 0 gives 0 & 1 = 0 and throws, mask 1
        // passes.
        if (1 != (mask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, EthereumPersonalSignParamsSerializer.instance.getDescriptor());
            // The helper always throws; this line only lets Java see that the branch ends.
            throw null;
        }
        this.ethereumParams = walletApiEthereumPersonalSignRpcParams;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EthereumPersonalSign)) {
            return false;
        }
        EthereumPersonalSign rpcRequest = (EthereumPersonalSign) obj;
        return Intrinsics.areEqual(this.ethereumParams, rpcRequest.ethereumParams);
    }

    public final int hashCode() {
        return this.ethereumParams.hashCode();
    }

    public final String toString() {
        return "EthereumPersonalSign(ethereumParams=" + this.ethereumParams + ")";
    }

    public EthereumPersonalSign(WalletApiEthereumPersonalSignRpcParams ethereumParams) {
        super();
        this.ethereumParams = ethereumParams;
    }
}
