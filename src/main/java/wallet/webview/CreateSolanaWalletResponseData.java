package wallet.webview;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Reply data for creating a Solana wallet: its public key.
 */
@Serializable
public final class CreateSolanaWalletResponseData {
    /**
     * The serializer always passes a decoded string here. A direct caller with mask bit 0 set
     * could still pass null.
     */
    public final String publicKey;

    /**
     * Bit 0 of the mask records that publicKey was decoded. Without it, construction throws.
     */
    public CreateSolanaWalletResponseData(String publicKey, int mask) {
        // Only bit 0 is tested. For example, mask 1 or 3 passes, and mask 0 or 2 throws.
        if (1 != (mask & 1)) {
            // a required field is missing; the helper always throws
            PluginExceptionsKt.throwMissingFieldException(mask, 1, CreateSolanaWalletResponseDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.publicKey = publicKey;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CreateSolanaWalletResponseData)) return false;

        CreateSolanaWalletResponseData other = (CreateSolanaWalletResponseData) o;

        // Intrinsics.areEqual tolerates null on either side, so this comparison never throws.
        if (!Intrinsics.areEqual(this.publicKey, other.publicKey)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // This requires publicKey to be non-null. Only the mask check enforces that.
        int result = this.publicKey.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        // Prints the public key as is, with no checks or formatting.
        return "CreateSolanaWalletResponseData(publicKey=" + this.publicKey + ")";
    }
}
