/*
 * Holds the reply to the set-MFA-token call. Its constructor takes the id first and the presence
 * mask last, and throws when bit 0 is missing.
 */
package wallet.webview;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

/**
 * Response to the set-MFA-token call; carries only the request id it answers.
 */
@Serializable
public final class SetMfaTokenResponse implements WalletResponse {
    public static final SetMfaTokenResponseCompanion Companion = new SetMfaTokenResponseCompanion();
    public final String requestId;

    public SetMfaTokenResponse(String str, int i) {
        // Bit 0 is set only when the serializer decoded id; an empty reply passes 0 and takes the
        // throwing branch.
        if (1 == (i & 1)) {
            this.requestId = str;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, SetMfaTokenResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof SetMfaTokenResponse)) {
            return false;
        } else {
            // Equality rests on requestId alone, matching hashCode below.
            return Intrinsics.areEqual(this.requestId, ((SetMfaTokenResponse) obj).requestId);
        }
    }

    public final int hashCode() {
        // Hashes only requestId, so two responses that are equal by equals also hash the same.
        return this.requestId.hashCode();
    }

    public final String toString() {
        return "SetMfaTokenResponse(requestId=" + this.requestId + ")";
    }
}
