/*
 * Pairs a request id with the data of a created wallet, as a WalletResponse. Its only constructor
 * takes the decoding bit mask and checks that both fields were read. Reading and writing go
 * through CreateWalletResponseSerializer, which the companion returns and whose descriptor names
 * any missing fields.
 */
package wallet.webview;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CreateEthereumWalletResponse implements WalletResponse {
    public static final CreateEthereumWalletResponseCompanion Companion = new CreateEthereumWalletResponseCompanion();
    public final String requestId;
    public final CreateEthereumWalletResponseData data;

    public CreateEthereumWalletResponse(int mask, String requestId, CreateEthereumWalletResponseData data) {
        // A mask of 3 requires bit 0 (requestId) and bit 1 (data). For example, a mask of 1 gives
        // 1 & 3 = 1, which is not 3, so the missing-field exception is thrown.
        if (3 != (mask & 3)) {
            // a required field is missing; the helper always throws
            PluginExceptionsKt.throwMissingFieldException(mask, 3, CreateWalletResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.requestId = requestId;
        this.data = data;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CreateEthereumWalletResponse)) return false;

        CreateEthereumWalletResponse other = (CreateEthereumWalletResponse) o;

        // Both comparisons are null-safe; data is compared with its own equals.
        if (!Intrinsics.areEqual(this.requestId, other.requestId)) return false;
        if (!Intrinsics.areEqual(this.data, other.data)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.requestId.hashCode();
        // The data part of the hash is its address's hash alone, so this line assumes data is set.
        result = result * 31 + this.data.address.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "CreateEthereumWalletResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
    }
}
