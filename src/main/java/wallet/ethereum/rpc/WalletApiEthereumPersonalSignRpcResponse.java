package wallet.ethereum.rpc;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Wallet-API reply data of "personal_sign": the signature string.
 */
public final class WalletApiEthereumPersonalSignRpcResponse {
    /**
     * This field is required: decoding fails without it, and the value is kept as the received
     * string.
     */
    public final String signature;

    /**
     * Used by the serializer. Every bit of seen must be set (one per field); otherwise this
     * throws MissingFieldException naming the absent field.
     */
    public WalletApiEthereumPersonalSignRpcResponse(int seen, String signature) {
        // Bit 0 stands for "signature"; a seen of 0 means the key never appeared, and that always
        // throws.
        if ((seen & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, WalletApiEthereumPersonalSignRpcResponseSerializer.INSTANCE.getDescriptor());
            // Never reached, because the call above always throws.
            throw null;
        }
        this.signature = signature;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WalletApiEthereumPersonalSignRpcResponse)) return false;
        WalletApiEthereumPersonalSignRpcResponse that = (WalletApiEthereumPersonalSignRpcResponse) other;
        if (!Intrinsics.areEqual(this.signature, that.signature)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Throws when a field is null, like the other wallet-API types.
        return this.signature.hashCode();
    }

    @Override
    public final String toString() {
        return "WalletApiEthereumPersonalSignRpcResponse(signature=" + this.signature + ")";
    }
}
