/*
 * Holds a single walletId with value-based equals, hashCode and toString. A second constructor is
 * used by WalletResourceSerializer after decoding.
 */
package wallet.api;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;

public final class WalletResource {
    public final String walletId;


    public WalletResource(String walletId) {
        super();
        // A directly built instance rejects a null walletId; the decoding constructor relies on
        // its bitmask check instead.
        Intrinsics.checkNotNullParameter(walletId, "walletId");
        this.walletId = walletId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof WalletResource)) {
            return false;
        } else {
            WalletResource other = (WalletResource) o;
            if (!Intrinsics.areEqual(this.walletId, other.walletId)) {
                return false;
            } else {
                return true;
            }
        }
    }

    @Override
    public int hashCode() {
        // Uses the same hash as walletId, which matches equals comparing walletId alone.
        return this.walletId.hashCode();
    }

    @Override
    public String toString() {
        return "WalletResource(walletId=" + this.walletId + ")";
    }

    // Deserialization constructor; seen is the bitmask of decoded fields.
    public WalletResource(String walletId, int seen) {
        super();
        // Bit 1 marks walletId as decoded. Input without it leaves seen at 0 and throws using the
        // serializer's descriptor.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, WalletResourceSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.walletId = walletId;
    }
}
