/*
 * Wraps the authentication options the server returns in one required field. Equality, hashing and
 * text all defer to those options.
 */
package passkey;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class ApiAuthenticationOptionsResponse {
    public static final ApiAuthenticationOptionsResponseCompanion Companion = new ApiAuthenticationOptionsResponseCompanion();
    public final ApiAuthenticationOptions options;

    public ApiAuthenticationOptionsResponse(int i, ApiAuthenticationOptions authenticationOptions) {
        // Bit 1 marks the options field. For example, a mask of 0 fails here with a missing-field
        // exception rather than leaving options null.
        if ((i & 1) != 1) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, ApiAuthenticationOptionsResponseSerializer.instance.getDescriptor());
            throw null;
        }
        this.options = authenticationOptions;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof ApiAuthenticationOptionsResponse)
                && Intrinsics.areEqual(this.options, ((ApiAuthenticationOptionsResponse) obj).options);
    }

    public final int hashCode() {
        return this.options.hashCode();
    }

    public final String toString() {
        return "ApiAuthenticationOptionsResponse(options=" + this.options + ")";
    }
}
