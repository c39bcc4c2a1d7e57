/*
 * Holds a request id and a CreateAdditionalWalletResponseData payload as one WalletResponse
 * variant. CreateAdditionalWalletResponseSerializer produces it, passing the constructor a mask of
 * the decoded fields. equals compares both fields, and hashCode reads through to the payload's
 * address.
 */
package wallet.webview;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class CreateAdditionalWalletResponse implements WalletResponse {
    public static final CreateAdditionalWalletResponseCompanion Companion = new CreateAdditionalWalletResponseCompanion();
    public final CreateAdditionalWalletResponseData data;
    public final String requestId;

    /**
     * Bit 0 stands for requestId and bit 1 for data. Only i = 3 (or a value with both bits set)
     * passes the check; for example, i = 2 throws because requestId was never read.
     */
    public CreateAdditionalWalletResponse(int i, String str, CreateAdditionalWalletResponseData createAdditionalWalletResponseData) {
        if (3 == (i & 3)) {
            this.requestId = str;
            this.data = createAdditionalWalletResponseData;
            return;
        }
        PluginExceptionsKt.throwMissingFieldException(i, 3, CreateAdditionalWalletResponseSerializer.INSTANCE.getDescriptor());
        throw null;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CreateAdditionalWalletResponse)) {
            return false;
        }
        CreateAdditionalWalletResponse createAdditionalWalletResponse = (CreateAdditionalWalletResponse) obj;
        return Intrinsics.areEqual(this.requestId, createAdditionalWalletResponse.requestId) && Intrinsics.areEqual(this.data, createAdditionalWalletResponse.data);
    }

    @Override
    public final int hashCode() {
        // Needs both requestId and data.address to be non-null. For example, a requestId hash of 1
        // and an address hash of 4 give 4 + 31 = 35.
        return this.data.address.hashCode() + (this.requestId.hashCode() * 31);
    }

    public final String toString() {
        return "CreateAdditionalWalletResponse(requestId=" + this.requestId + ", data=" + this.data + ")";
    }
}
