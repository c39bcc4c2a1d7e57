/*
 * Carries the signature string returned by a typed-data (v4) signing call. Equality and hashing
 * use that string alone. Its only constructor takes the signature and a seen mask.
 * WalletApiEthereumSignTypedDataV4RpcResponseSerializer.deserialize sets bit 0 of that mask when
 * signature was read.
 */
package wallet.ethereum.rpc;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class WalletApiEthereumSignTypedDataV4RpcResponse {
    public static final WalletApiEthereumSignTypedDataV4RpcResponseCompanion Companion = new WalletApiEthereumSignTypedDataV4RpcResponseCompanion();
    public final String signature;

    /**
     * Two responses are equal when their signature strings match.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WalletApiEthereumSignTypedDataV4RpcResponse)) return false;
        WalletApiEthereumSignTypedDataV4RpcResponse that = (WalletApiEthereumSignTypedDataV4RpcResponse) other;
        if (!Intrinsics.areEqual(this.signature, that.signature)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the signature's hash only, in line with equals.
        return this.signature.hashCode();
    }

    @Override
    public final String toString() {
        return "WalletApiEthereumSignTypedDataV4RpcResponse(signature=" + this.signature + ")";
    }

    public WalletApiEthereumSignTypedDataV4RpcResponse(String signature, int seen) {
        // A clear bit 0 means deserialize saw no signature element. A missing-field exception from
        // the serializer's descriptor is then thrown.
        if ((seen & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, WalletApiEthereumSignTypedDataV4RpcResponseSerializer.instance.getDescriptor());
            throw null;
        }
        this.signature = signature;
    }
}
