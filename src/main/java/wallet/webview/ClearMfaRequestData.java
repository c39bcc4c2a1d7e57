/*
 * Carries a single user identifier as a serializable value. The two-argument constructor is the
 * path used when decoding: its bit mask records which fields were actually read. The one-argument
 * constructor builds an instance directly.
 */
package wallet.webview;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class ClearMfaRequestData {
    public static final ClearMfaRequestDataCompanion Companion = new ClearMfaRequestDataCompanion();
    public final String userId;

    /**
     * Direct construction stores the value as given, with no mask check.
     */
    public ClearMfaRequestData(String userId) {
        this.userId = userId;
    }

    public ClearMfaRequestData(String userId, int mask) {
        // Bit 0 stands for userId. A mask of 0 (the field never appeared) fails this test; a mask
        // of 1 passes.
        if (1 != (mask & 1)) {
            // a required field is missing; the helper always throws
            PluginExceptionsKt.throwMissingFieldException(mask, 1, ClearMfaRequestDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.userId = userId;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof ClearMfaRequestData)) return false;

        ClearMfaRequestData other = (ClearMfaRequestData) o;

        // The comparison is null-safe, so two instances whose ids are both null compare equal.
        if (!Intrinsics.areEqual(this.userId, other.userId)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.userId.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "ClearMfaRequestData(userId=" + this.userId + ")";
    }
}
