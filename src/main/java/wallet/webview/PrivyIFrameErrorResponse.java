/*
 * Error reply that pairs a request id and the event it answers with an ErrorData body. It is built
 * only through the mask constructor, which requires all three fields. The event's serializer is
 * kept in a static array read by PrivyIFrameErrorResponseSerializer, while the id and the error
 * use fixed serializers there. Equality compares the event by reference and the id and error by
 * value.
 */
package wallet.webview;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;

@Serializable
public final class PrivyIFrameErrorResponse {
    public static final PrivyIFrameErrorResponseCompanion Companion = new PrivyIFrameErrorResponseCompanion();
    /**
     * Only index 1 is filled; the serializer reads just that slot and uses the string and
     * ErrorData serializers directly for indices 0 and 2.
     */
    public static final KSerializer[] childSerializers = {null, PrivyIFrameEvent.Companion.serializer(), null};
    public final ErrorData error;
    public final PrivyIFrameEvent event;
    public final String requestId;

    public PrivyIFrameErrorResponse(int seen, String requestId, PrivyIFrameEvent event, ErrorData error) {
        // all three fields are required
        if (7 != (seen & 7)) {
            // Example: id and error present but no event gives seen 1 | 4 = 5. 5 & 7 is 5, not 7,
            // so the missing-field error names the event element.
            PluginExceptionsKt.throwMissingFieldException(seen, 7, PrivyIFrameErrorResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.requestId = requestId;
        this.event = event;
        this.error = error;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrivyIFrameErrorResponse)) {
            return false;
        }
        PrivyIFrameErrorResponse privyIFrameErrorResponse = (PrivyIFrameErrorResponse) obj;
        // The event is compared with ==, so two responses match only when they hold the very same
        // event object.
        return Intrinsics.areEqual(this.requestId, privyIFrameErrorResponse.requestId) && this.event == privyIFrameErrorResponse.event && Intrinsics.areEqual(this.error, privyIFrameErrorResponse.error);
    }

    @Override
    public final int hashCode() {
        // The hash follows the field order requestId, event, error, each step multiplying by 31.
        // Example: with hashes r, e and x the result is (r * 31 + e) * 31 + x.
        return this.error.hashCode() + ((this.event.hashCode() + (this.requestId.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "PrivyIFrameErrorResponse(requestId=" + this.requestId + ", event=" + this.event + ", error=" + this.error + ")";
    }
}
