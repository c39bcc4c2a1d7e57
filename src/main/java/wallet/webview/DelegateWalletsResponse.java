/*
 * Pairs a request id with the result data of a delegated-actions consent, as a WalletResponse. The
 * only constructor takes the bit mask from decoding and requires both fields. Encoding and
 * decoding go through DelegateActionsConsentSerializer, which the companion returns.
 */
package wallet.webview;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class DelegateWalletsResponse implements WalletResponse {
    public static final DelegateWalletsResponseCompanion Companion = new DelegateWalletsResponseCompanion();
    public final String requestId;
    public final DelegateWalletsResponseData data;

    public DelegateWalletsResponse(int mask, String requestId, DelegateWalletsResponseData data) {
        // Bits 0 and 1 (requestId and data) must both be set. A mask of 1 or 2 leaves mask & 3
        // below 3, so the helper throws.
        if (3 != (mask & 3)) {
            // a required field is missing; the helper always throws
            PluginExceptionsKt.throwMissingFieldException(mask, 3, DelegateActionsConsentSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.requestId = requestId;
        this.data = data;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DelegateWalletsResponse)) return false;

        DelegateWalletsResponse other = (DelegateWalletsResponse) o;

        // The comparisons are null-safe; data uses its own equals.
        if (!Intrinsics.areEqual(this.requestId, other.requestId)) return false;
        if (!Intrinsics.areEqual(this.data, other.data)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.requestId.hashCode();
        // The data part of the hash comes only from its success flag: Boolean.hashCode gives 1231
        // for true and 1237 for false. With requestId hash h and success true, the result is h *
        // 31 + 1231.
        result = result * 31 + Boolean.hashCode(this.data.success);
        return result;
    }

    @Override
    public final String toString() {
        return "DelegateWalletsResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
    }
}
