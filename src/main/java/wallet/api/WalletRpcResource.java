/*
 * Holds one walletId with value-based equals, hashCode and toString. An extra constructor takes
 * the decoded value and a bitmask from WalletRpcResourceSerializer.
 */
package wallet.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class WalletRpcResource {
    public final String walletId;


    public WalletRpcResource(String walletId) {
        super();
        // Direct construction rejects a null walletId; the decoding path checks the bitmask
        // instead.
        Intrinsics.checkNotNullParameter(walletId, "walletId");
        this.walletId = walletId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof WalletRpcResource)) {
            return false;
        } else {
            WalletRpcResource other = (WalletRpcResource) o;
            if (!Intrinsics.areEqual(this.walletId, other.walletId)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Hashes walletId alone, which is consistent with equals comparing only walletId.
        return this.walletId.hashCode();
    }

    @Override
    public String toString() {
        return "WalletRpcResource(walletId=" + this.walletId + ")";
    }

    // Deserialization constructor; seen is the bitmask of decoded fields.
    public WalletRpcResource(String walletId, int seen) {
        super();
        // Bit 1 stands for walletId. When the input lacks it, seen stays 0 and the throw reports
        // against WalletRpcResourceSerializer's descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, WalletRpcResourceSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.walletId = walletId;
    }
}
