/*
 * Holds a decoded reply to the wallet-recover request: the request id and its data, both required.
 * The constructor takes a presence mask first, with bit 0 for requestId and bit 1 for data, and
 * throws through the WalletsRecoverSerializer descriptor unless both bits are set. equals,
 * hashCode and toString each work from exactly these two fields.
 */
package wallet.webview;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RecoverWalletResponse implements WalletResponse {
    public static final RecoverWalletResponseCompanion Companion = new RecoverWalletResponseCompanion();
    public final String requestId;
    public final RecoverWalletResponseData data;

    public RecoverWalletResponse(int mask, String requestId, RecoverWalletResponseData data) {
        // Example: mask 1 (id only) gives 1 & 3 = 1, so it throws; mask 3 passes, and so does any
        // mask with both low bits set.
        if (3 != (mask & 3)) {
            // a required field is missing; the helper always throws
            PluginExceptionsKt.throwMissingFieldException(mask, 3, WalletsRecoverSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.requestId = requestId;
        this.data = data;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RecoverWalletResponse)) return false;

        RecoverWalletResponse other = (RecoverWalletResponse) o;

        // areEqual is a null-tolerant equals, so the comparison does not fail on a null field.
        if (!Intrinsics.areEqual(this.requestId, other.requestId)) return false;
        if (!Intrinsics.areEqual(this.data, other.data)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the same two fields as equals, so equal responses produce equal hashes.
        int result = this.requestId.hashCode();
        result = result * 31 + this.data.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "RecoverWalletResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
    }
}
