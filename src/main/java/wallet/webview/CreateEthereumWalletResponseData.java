package wallet.webview;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Reply data for creating an Ethereum wallet: its address.
 */
@Serializable
public final class CreateEthereumWalletResponseData {
    /**
     * The serializer always passes a decoded string here. A direct caller with mask bit 0 set
     * could still pass null.
     */
    public final String address;

    /**
     * Bit 0 of the mask records that address was decoded. Without it, construction throws.
     */
    public CreateEthereumWalletResponseData(String address, int mask) {
        // Only bit 0 is tested. For example, mask 1 or 3 passes, and mask 0 or 2 throws.
        if (1 != (mask & 1)) {
            // a required field is missing; the helper always throws
            PluginExceptionsKt.throwMissingFieldException(mask, 1, CreateEthereumWalletResponseDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.address = address;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CreateEthereumWalletResponseData)) return false;

        CreateEthereumWalletResponseData other = (CreateEthereumWalletResponseData) o;

        // Intrinsics.areEqual tolerates null on either side, so this comparison never throws.
        if (!Intrinsics.areEqual(this.address, other.address)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // This requires address to be non-null. Only the mask check enforces that.
        int result = this.address.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Prints the address as is, with no checks or formatting.
        return "CreateEthereumWalletResponseData(address=" + this.address + ")";
    }
}
