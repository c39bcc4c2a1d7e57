/*
 * Request body that carries an access token and an MFA token. It has a mask constructor used by
 * its serializer, which requires both fields, and a direct constructor for code that builds one by
 * hand. Equality compares both tokens with null-safe checks, and the hash is the access token's
 * hash times 31 plus the MFA token's hash.
 */
package wallet.webview;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class MfaSetTokenRequestData {
    public static final MfaSetTokenRequestDataCompanion Companion = new MfaSetTokenRequestDataCompanion();
    public final String accessToken;
    public final String mfaToken;

    public MfaSetTokenRequestData(int seen, String accessToken, String mfaToken) {
        // both fields are required
        if (3 != (seen & 3)) {
            // Example: decoding only accessToken gives seen 1. 1 & 3 is not 3, so the error names
            // the missing mfaToken element.
            PluginExceptionsKt.throwMissingFieldException(seen, 3, MfaSetTokenRequestDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.accessToken = accessToken;
        this.mfaToken = mfaToken;
    }

    /**
     * Only accessToken is checked for null here; mfaToken is stored as given.
     */
    public MfaSetTokenRequestData(String accessToken, String mfaToken) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        this.accessToken = accessToken;
        this.mfaToken = mfaToken;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof MfaSetTokenRequestData)) {
            return false;
        }
        MfaSetTokenRequestData mfaSetTokenRequestData = (MfaSetTokenRequestData) obj;
        return Intrinsics.areEqual(this.accessToken, mfaSetTokenRequestData.accessToken) && Intrinsics.areEqual(this.mfaToken, mfaSetTokenRequestData.mfaToken);
    }

    @Override
    public final int hashCode() {
        // Both tokens are dereferenced, so the hash assumes neither is null.
        return this.mfaToken.hashCode() + (this.accessToken.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "MfaSetTokenRequestData(accessToken=" + this.accessToken + ", mfaToken=" + this.mfaToken + ")";
    }
}
