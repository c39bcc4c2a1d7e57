/*
 * Carries the signature string returned by a secp256k1 signing call, compared and hashed by that
 * string alone. Its only constructor takes a seen bit mask as well as the signature.
 * WalletApiEthereumSecp256k1SignRpcResponseSerializer.deserialize builds instances through it
 * after setting bit 0 for a decoded signature.
 */
package wallet.ethereum.rpc;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class WalletApiEthereumSecp256k1SignRpcResponse {
    /**
     * Gives access to the shared serializer through Companion.serializer().
     */
    public static final WalletApiEthereumSecp256k1SignRpcResponseCompanion Companion = new WalletApiEthereumSecp256k1SignRpcResponseCompanion();
    public final String signature;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WalletApiEthereumSecp256k1SignRpcResponse)) return false;
        WalletApiEthereumSecp256k1SignRpcResponse that = (WalletApiEthereumSecp256k1SignRpcResponse) other;
        if (!Intrinsics.areEqual(this.signature, that.signature)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return this.signature.hashCode();
    }

    @Override
    public final String toString() {
        return "WalletApiEthereumSecp256k1SignRpcResponse(signature=" + this.signature + ")";
    }

    public WalletApiEthereumSecp256k1SignRpcResponse(String signature, int seen) {
        // A clear bit 0 means no signature element was decoded. A missing-field exception is then
        // thrown with the serializer's descriptor, so an absent signature never yields an
        // instance.
        if ((seen & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, WalletApiEthereumSecp256k1SignRpcResponseSerializer.instance.getDescriptor());
            throw null;
        }
        this.signature = signature;
    }
}
