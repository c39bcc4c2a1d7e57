/*
 * Holds the result of a user refresh: a required user record and a nullable identity token.
 * RefreshUserResponseSerializer builds it with a two-bit presence mask. equals, hashCode and
 * toString cover both fields.
 */
package auth.session;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RefreshUserResponse {

    public static final RefreshUserResponseCompanion Companion = new RefreshUserResponseCompanion();

    /**
     * Decoded with the non-nullable element decoder, so unlike RawAuthSessionResponse.user it is
     * expected to be non-null, and hashCode relies on that.
     */
    public final PrivyUserResponse user;

    public final String identityToken;

    /**
     * Requires mask 3 (user and identity_token). Any missing bit goes to PluginExceptionsKt.throwMissingFieldException.
     */
    public RefreshUserResponse(int seen, PrivyUserResponse user, String identityToken) {
        // Bit 1 is user and bit 2 is identity_token. seen 1 gives 1 & 3 = 1, so a missing
        // identity_token fails even though the field itself is nullable.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, RefreshUserResponseSerializer.INSTANCE.getDescriptor());
        }

        this.user = user;
        this.identityToken = identityToken;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RefreshUserResponse(user=");
        builder.append(this.user);
        builder.append(", identityToken=");
        builder.append(this.identityToken);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // When identityToken is null, the hash is user.hashCode() * 31.
        int hashCode = this.user.hashCode() * 31;
        String identityToken = this.identityToken;
        return hashCode + (identityToken == null ? 0 : identityToken.hashCode());
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RefreshUserResponse)) {
            return false;
        }

        RefreshUserResponse that = (RefreshUserResponse) obj;

        if (!Intrinsics.areEqual(this.user, that.user)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.identityToken, that.identityToken)) {
            return false;
        }

        return true;
    }
}
