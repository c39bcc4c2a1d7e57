/*
 * Holds one typed-data v4 signing request as a value wrapping its RPC params.
 * EthereumSignTypedDataV4ParamsSerializer builds it through the mask constructor after reading the
 * struct, and other code builds it through the one-argument constructor. equals compares the whole
 * params object, while hashCode reads only its typedData field.
 */
package app.wallet.request;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import wallet.ethereum.rpc.WalletApiEthereumSignTypedDataV4RpcParams;

@Serializable
public final class EthereumSignTypedDataV4 extends WalletRequest {
    public static final        EthereumSignTypedDataV4Companion Companion = new EthereumSignTypedDataV4Companion();
    public     final    WalletApiEthereumSignTypedDataV4RpcParams ethereumParams;

    // Used by the serializer; the bits of mask tell which fields were decoded.
    public EthereumSignTypedDataV4(int mask, WalletApiEthereumSignTypedDataV4RpcParams walletApiEthereumSignTypedDataV4RpcParams) {
        super();
        // Bit 0 marks "params" as read: mask 0 gives 0 & 1 = 0 and throws, mask 1 passes.
        if (1 != (mask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, EthereumSignTypedDataV4ParamsSerializer.instance.getDescriptor());
            // The helper always throws; this line only ends the branch for Java.
            throw null;
        }
        this.ethereumParams = walletApiEthereumSignTypedDataV4RpcParams;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EthereumSignTypedDataV4)) {
            return false;
        }
        EthereumSignTypedDataV4 rpcRequest = (EthereumSignTypedDataV4) obj;
        // Intrinsics.areEqual treats two null params as equal rather than throwing.
        return Intrinsics.areEqual(this.ethereumParams, rpcRequest.ethereumParams);
    }

    public final int hashCode() {
        // Uses the params' typedData hash and throws on null.
        return this.ethereumParams.typedData.hashCode();
    }

    public final String toString() {
        return "EthereumSignTypedDataV4(ethereumParams=" + this.ethereumParams + ")";
    }

    public EthereumSignTypedDataV4(WalletApiEthereumSignTypedDataV4RpcParams ethereumParams) {
        super();
        this.ethereumParams = ethereumParams;
    }
}
