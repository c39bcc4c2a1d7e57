/*
 * A WalletResponse that carries nothing but a request id. Its only constructor takes the decoding
 * bit mask and throws unless that id was read.
 */
package wallet.webview;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class IFrameReadyResponse implements WalletResponse {
    public static final IFrameReadyResponseCompanion Companion = new IFrameReadyResponseCompanion();
    public final String requestId;

    public IFrameReadyResponse(String requestId, int mask) {
        // Bit 0 is requestId. Odd masks pass; a mask of 0 means the id was absent from the input.
        if (1 != (mask & 1)) {
            // a required field is missing; the helper always throws
            PluginExceptionsKt.throwMissingFieldException(mask, 1, IFrameReadyResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.requestId = requestId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof IFrameReadyResponse)) return false;

        IFrameReadyResponse other = (IFrameReadyResponse) o;

        // The comparison is null-safe, so a null id does not make equals throw.
        if (!Intrinsics.areEqual(this.requestId, other.requestId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is exactly the id's hash, matching equals, which compares only requestId.
        int result = this.requestId.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "IFrameReadyResponse(requestId=" + this.requestId + ")";
    }
}
