/*
 * Holds the single hash string passed as the parameter of a secp256k1 signing call. Equality,
 * hashing and toString all use that string. Callers build it straight from a hash. The second
 * constructor also takes a seen bit mask and stores the hash only when the mask reports it
 * present.
 */
package wallet.ethereum.rpc;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class WalletApiEthereumSecp256k1SignRpcParams {
    public static final WalletApiEthereumSecp256k1SignRpcParamsCompanion Companion = new WalletApiEthereumSecp256k1SignRpcParamsCompanion();
    public final String hash;

    public WalletApiEthereumSecp256k1SignRpcParams(String hash) {
        this.hash = hash;
    }

    /**
     * Compares only hash, so two instances with equal hash strings are equal.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WalletApiEthereumSecp256k1SignRpcParams)) return false;
        WalletApiEthereumSecp256k1SignRpcParams that = (WalletApiEthereumSecp256k1SignRpcParams) other;
        if (!Intrinsics.areEqual(this.hash, that.hash)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Depends on hash alone, which keeps it consistent with equals.
        return this.hash.hashCode();
    }

    @Override
    public final String toString() {
        return "WalletApiEthereumSecp256k1SignRpcParams(hash=" + this.hash + ")";
    }

    /**
     * Bit 0 of seen means the hash element was read. If that bit is clear, a missing-field
     * exception is thrown using the serializer's descriptor and no object is built.
     */
    public WalletApiEthereumSecp256k1SignRpcParams(String hash, int seen) {
        if ((seen & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, WalletApiEthereumSecp256k1SignRpcParamsSerializer.instance.getDescriptor());
            throw null;
        }
        this.hash = hash;
    }
}
