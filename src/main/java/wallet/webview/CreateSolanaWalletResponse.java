/*
 * Pairs a request id with the data of a created Solana wallet, as a WalletResponse. The single
 * constructor takes the decoding bit mask, and CreateSolanaWalletSerializer calls it after reading
 * both elements. The same serializer's descriptor names whichever required field is missing.
 */
package wallet.webview;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CreateSolanaWalletResponse implements WalletResponse {
    public static final CreateSolanaWalletResponseCompanion Companion = new CreateSolanaWalletResponseCompanion();
    public final String requestId;
    public final CreateSolanaWalletResponseData data;

    public CreateSolanaWalletResponse(int mask, String requestId, CreateSolanaWalletResponseData data) {
        // The low two bits must both be set: bit 0 for requestId and bit 1 for data. For example,
        // a mask of 2 gives 2 & 3 = 2, which is not 3, so the helper throws.
        if (3 != (mask & 3)) {
            // a required field is missing; the helper always throws
            PluginExceptionsKt.throwMissingFieldException(mask, 3, CreateSolanaWalletSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.requestId = requestId;
        this.data = data;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CreateSolanaWalletResponse)) return false;

        CreateSolanaWalletResponse other = (CreateSolanaWalletResponse) o;

        // The comparisons are null-safe; data is compared through its own equals.
        if (!Intrinsics.areEqual(this.requestId, other.requestId)) return false;
        if (!Intrinsics.areEqual(this.data, other.data)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.requestId.hashCode();
        // The data part contributes only the hash of its publicKey; with requestId hash h and key
        // hash k, the result is h * 31 + k.
        result = result * 31 + this.data.publicKey.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "CreateSolanaWalletResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
    }
}
