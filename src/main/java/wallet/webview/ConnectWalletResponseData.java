/*
 * Holds the single entropyId string returned for a wallet connection. Its only constructor takes
 * the bit mask produced while decoding and refuses to build an instance unless that field was
 * read.
 */
package wallet.webview;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ConnectWalletResponseData {
    public static final ConnectWalletResponseDataCompanion Companion = new ConnectWalletResponseDataCompanion();
    public final String entropyId;

    public ConnectWalletResponseData(String entropyId, int mask) {
        // Bit 0 is entropyId. A mask of 1 passes; a mask of 0 means the decoded input had no
        // entropyId.
        if (1 != (mask & 1)) {
            // a required field is missing; the helper always throws
            PluginExceptionsKt.throwMissingFieldException(mask, 1, ConnectWalletResponseDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.entropyId = entropyId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ConnectWalletResponseData)) return false;

        ConnectWalletResponseData other = (ConnectWalletResponseData) o;

        // The comparison is null-safe, so it does not throw on a null id.
        if (!Intrinsics.areEqual(this.entropyId, other.entropyId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // The result is the id's own hash, consistent with equals comparing only that field.
        int result = this.entropyId.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "ConnectWalletResponseData(entropyId=" + this.entropyId + ")";
    }
}
