/*
 * Wraps the single entropyId string in a payload record. The constructor takes a field mask and
 * throws when entropyId was not decoded. Equality, hashing and toString are all based on that one
 * field.
 */
package wallet.webview;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class RecoverWalletResponseData {
    public static final RecoverWalletResponseDataCompanion Companion = new RecoverWalletResponseDataCompanion();
    public final String entropyId;

    /**
     * Bit 0 marks entropyId as read. For example, i = 0 fails 1 == (i & 1) and throws with
     * RecoverWalletResponseDataSerializer's descriptor.
     */
    public RecoverWalletResponseData(String str, int i) {
        if (1 == (i & 1)) {
            this.entropyId = str;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, RecoverWalletResponseDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RecoverWalletResponseData)) {
            return false;
        }
        return Intrinsics.areEqual(this.entropyId, ((RecoverWalletResponseData) obj).entropyId);
    }

    @Override
    public final int hashCode() {
        // entropyId must be non-null here, which the mask check in the constructor helps ensure
        // for decoded objects.
        return this.entropyId.hashCode();
    }

    public final String toString() {
        return "RecoverWalletResponseData(entropyId=" + this.entropyId + ")";
    }
}
