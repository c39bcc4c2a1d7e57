/*
 * Holds the reply to a user-signer sign request: the request id and its data, both required. The
 * constructor takes a presence mask first, and throws through the UserSignerSignResponseSerializer
 * descriptor unless bits 0 and 1 are both set. equals and hashCode use the same two fields.
 */
package wallet.webview;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class UserSignerSignResponse implements WalletResponse {
    public final String requestId;
    public final UserSignerSignResponseData data;

    public UserSignerSignResponse(int mask, String requestId, UserSignerSignResponseData data) {
        // Example: the serializer passes 2 when only data was read; 2 & 3 = 2 is not 3, so
        // construction fails with a missing-field exception naming id.
        if (3 != (mask & 3)) {
            // a required field is missing; the helper always throws
            PluginExceptionsKt.throwMissingFieldException(mask, 3, UserSignerSignResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.requestId = requestId;
        this.data = data;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof UserSignerSignResponse)) return false;

        UserSignerSignResponse other = (UserSignerSignResponse) o;

        // Null-tolerant equality on each field; the data comparison relies on
        // UserSignerSignResponseData's own equals.
        if (!Intrinsics.areEqual(this.requestId, other.requestId)) return false;
        if (!Intrinsics.areEqual(this.data, other.data)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // result = 31 * requestId.hashCode() + data.hashCode(), so equal objects hash alike.
        int result = this.requestId.hashCode();
        result = result * 31 + this.data.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "UserSignerSignResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
    }
}
