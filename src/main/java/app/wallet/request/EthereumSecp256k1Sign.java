/*
 * Holds one secp256k1 signing request as a value wrapping its RPC params.
 * EthereumSecp256k1SignParamsSerializer creates it through the mask constructor, and other code
 * creates it through the params constructor. equals compares the whole params object via
 * Intrinsics.areEqual, while hashCode reads only the params' hash field.
 */
package app.wallet.request;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import wallet.ethereum.rpc.WalletApiEthereumSecp256k1SignRpcParams;

@Serializable
public final class EthereumSecp256k1Sign extends WalletRequest {
    public static final        EthereumSecp256k1SignCompanion Companion = new EthereumSecp256k1SignCompanion();
    public     final    WalletApiEthereumSecp256k1SignRpcParams ethereumParams;

    // Used by the serializer; the bits of mask tell which fields were decoded.
    public EthereumSecp256k1Sign(int mask, WalletApiEthereumSecp256k1SignRpcParams walletApiEthereumSecp256k1SignRpcParams) {
        super();
        // Bit 0 marks "params" as read: mask 0 gives 0 & 1 = 0 and throws, mask 1 passes.
        if (1 != (mask & 1)) {
            PluginExceptionsKt.throwMissingFieldException(mask, 1, EthereumSecp256k1SignParamsSerializer.instance.getDescriptor());
            // The helper always throws; this line only ends the branch for the Java compiler.
            throw null;
        }
        this.ethereumParams = walletApiEthereumSecp256k1SignRpcParams;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EthereumSecp256k1Sign)) {
            return false;
        }
        EthereumSecp256k1Sign rpcRequest = (EthereumSecp256k1Sign) obj;
        // Intrinsics.areEqual treats two null params as equal instead of throwing.
        return Intrinsics.areEqual(this.ethereumParams, rpcRequest.ethereumParams);
    }

    public final int hashCode() {
        // Hashes the params' hash field, so it throws if ethereumParams or its hash is null.
        return this.ethereumParams.hash.hashCode();
    }

    public final String toString() {
        return "EthereumSecp256k1Sign(ethereumParams=" + this.ethereumParams + ")";
    }

    public EthereumSecp256k1Sign(WalletApiEthereumSecp256k1SignRpcParams ethereumParams) {
        super();
        this.ethereumParams = ethereumParams;
    }
}
