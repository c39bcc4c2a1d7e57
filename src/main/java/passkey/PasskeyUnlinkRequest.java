/*
 * Holds a credentialId string and a removeAsMfa flag as an immutable value, with equality over
 * both fields. The direct constructor rejects a null credentialId. The mask constructor, used
 * after decoding by PasskeyUnlinkRequestSerializer, demands both fields.
 */
package passkey;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class PasskeyUnlinkRequest {
    public static final PasskeyUnlinkRequestCompanion Companion = new PasskeyUnlinkRequestCompanion();
    public final String credentialId;
    public final boolean removeAsMfa;

    public PasskeyUnlinkRequest(String str, boolean z) {
        Intrinsics.checkNotNullParameter(str, "credentialId");
        this.credentialId = str;
        this.removeAsMfa = z;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasskeyUnlinkRequest)) {
            return false;
        }
        PasskeyUnlinkRequest passkeyUnlinkRequest = (PasskeyUnlinkRequest) obj;
        if (!Intrinsics.areEqual(this.credentialId, passkeyUnlinkRequest.credentialId) || this.removeAsMfa != passkeyUnlinkRequest.removeAsMfa) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // With equal credentialId values, the two flag settings give hashes that differ only by
        // the gap between Boolean.hashCode(true) and Boolean.hashCode(false).
        return Boolean.hashCode(this.removeAsMfa) + (this.credentialId.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PasskeyUnlinkRequest(credentialId=");
        sb.append(this.credentialId);
        sb.append(", removeAsMfa=");
        sb.append(this.removeAsMfa);
        sb.append(")");
        return sb.toString();
    }

    public PasskeyUnlinkRequest(int i, String str, boolean z) {
        // Bits 1 and 2 stand for credentialId and removeAsMfa. Anything short of i = 3, such as i
        // = 1 when the flag was absent, throws the missing-field exception.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, PasskeyUnlinkRequestSerializer.INSTANCE.getDescriptor());
            // If the helper returned, throwing null would raise a NullPointerException, so the
            // fields are never assigned from incomplete input.
            throw null;
        }
        this.credentialId = str;
        this.removeAsMfa = z;
    }
}
