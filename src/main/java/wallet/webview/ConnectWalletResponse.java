/*
 * Pairs a request id with a ConnectWalletResponseData payload as one WalletResponse variant.
 * ConnectWalletResponseSerializer builds it from a bitmask of decoded fields, and equality
 * compares both fields.
 */
package wallet.webview;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class ConnectWalletResponse implements WalletResponse {
    public static final ConnectWalletResponseCompanion Companion = new ConnectWalletResponseCompanion();
    public final ConnectWalletResponseData data;
    public final String requestId;

    /**
     * Both bits must be set. With i = 3 the fields are assigned; with i = 1 (data missing) or i =
     * 2 (id missing), (i & 3) is not 3 and the missing-field exception is thrown.
     */
    public ConnectWalletResponse(int i, String str, ConnectWalletResponseData connectWalletResponseData) {
        if (3 == (i & 3)) {
            this.requestId = str;
            this.data = connectWalletResponseData;
            return;
        }
        PluginExceptionsKt.throwMissingFieldException(i, 3, ConnectWalletResponseSerializer.INSTANCE.getDescriptor());
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ConnectWalletResponse)) {
            return false;
        }
        ConnectWalletResponse connectWalletResponse = (ConnectWalletResponse) obj;
        return Intrinsics.areEqual(this.requestId, connectWalletResponse.requestId) && Intrinsics.areEqual(this.data, connectWalletResponse.data);
    }

    @Override
    public final int hashCode() {
        // Takes the payload's hash from its entropyId, so both entropyId and requestId must be
        // non-null. For example, a requestId hash of 2 and an entropyId hash of 5 give 5 + 2*31 =
        // 67.
        return this.data.entropyId.hashCode() + (this.requestId.hashCode() * 31);
    }

    public final String toString() {
        return "ConnectWalletResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
    }
}
