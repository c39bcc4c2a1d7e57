/*
 * Holds a signature as raw bytes in a payload record. Unlike the string-based payloads, equality,
 * hashing and toString compare the array by content through java.util.Arrays rather than by
 * reference. The constructor takes a field mask and throws when signature was not decoded.
 */
package wallet.webview;

import kotlinx.serialization.internal.PluginExceptionsKt;
import java.util.Arrays;
import kotlinx.serialization.Serializable;

@Serializable
public final class UserSignerSignResponseData {
    public static final UserSignerSignResponseDataCompanion Companion = new UserSignerSignResponseDataCompanion();
    public final byte[] signature;

    /**
     * Bit 0 is set when the signature element was read. For example, i = 0 fails the check and
     * throws with UserSignerSignResponseDataSerializer's descriptor.
     */
    public UserSignerSignResponseData(int i, byte[] bArr) {
        if (1 == (i & 1)) {
            this.signature = bArr;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, UserSignerSignResponseDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserSignerSignResponseData)) {
            return false;
        }
        // Compares contents byte by byte, so two distinct arrays holding the same bytes are equal;
        // two null arrays are also equal.
        return Arrays.equals(this.signature, ((UserSignerSignResponseData) obj).signature);
    }

    @Override
    public final int hashCode() {
        // A null array hashes to 0; otherwise the hash is content-based, consistent with equals.
        byte[] bArr = this.signature;
        if (bArr == null) {
            return 0;
        }
        return Arrays.hashCode(bArr);
    }

    public final String toString() {
        // Prints the bytes as a bracketed, comma-separated list of signed decimal values, not as
        // an encoded string.
        return "UserSignerSignResponseData(signature=" + Arrays.toString(this.signature) + ")";
    }
}
