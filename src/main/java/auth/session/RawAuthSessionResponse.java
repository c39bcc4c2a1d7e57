/*
 * Holds the session response that RawAuthSessionResponseSerializer decodes: a nullable user
 * record, access, refresh and identity tokens, and a session update action. All five elements must
 * have been decoded, though four of them may decode as null; only sessionUpdateAction is read as a
 * non-null string. equals, hashCode and toString cover the five fields in declaration order, and
 * toString prints the token values in full.
 */
package auth.session;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class RawAuthSessionResponse {

    public static final RawAuthSessionResponseCompanion Companion = new RawAuthSessionResponseCompanion();

    /**
     * Nullable here, unlike RefreshUserResponse.user, because the serializer decodes it with the
     * nullable element decoder.
     */
    public final PrivyUserResponse user;

    public final String token;

    public final String refreshToken;

    public final String sessionUpdateAction;

    public final String identityToken;

    /**
     * seen must equal 31, which means all five bits were set by the serializer. Any other value
     * goes to PluginExceptionsKt.throwMissingFieldException with the descriptor.
     */
    public RawAuthSessionResponse(int seen, PrivyUserResponse user, String token, String refreshToken, String sessionUpdateAction, String identityToken) {
        // For example, seen 23 (1 + 2 + 4 + 16) lacks bit 8 for session_update_action, so 23 & 31
        // = 23 and the exception is raised.
        if (31 != (seen & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, RawAuthSessionResponseSerializer.INSTANCE.getDescriptor());
        }
        this.user = user;
        this.token = token;
        this.refreshToken = refreshToken;
        this.sessionUpdateAction = sessionUpdateAction;
        this.identityToken = identityToken;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("RawAuthSessionResponse(user=");
        builder.append(this.user);
        builder.append(", token=");
        builder.append(this.token);
        builder.append(", refreshToken=");
        builder.append(this.refreshToken).append(", sessionUpdateAction=").append(this.sessionUpdateAction).append(", identityToken=");
        // token, refreshToken and identityToken appear verbatim in the string, so logging the
        // object writes them out.
        return builder.append(this.identityToken).append(")").toString();
    }

    @Override
    public final int hashCode() {
        PrivyUserResponse user = this.user;
        // Null fields contribute 0 to the hash. sessionUpdateAction is folded in through
        // a plain multiply-add with multiplier 31, without a null check.
        int hashCode = (user == null ? 0 : user.hashCode()) * 31;
        String token = this.token;
        int hashCode2 = (hashCode + (token == null ? 0 : token.hashCode())) * 31;
        String refreshToken = this.refreshToken;
        int hashCode3 = (hashCode2 + (refreshToken == null ? 0 : refreshToken.hashCode())) * 31;
        // Worked case: with every other field null, the result is sessionUpdateAction.hashCode() *
        // 31.
        int combine = (hashCode3 + this.sessionUpdateAction.hashCode()) * 31;
        String identityToken = this.identityToken;
        return combine + (identityToken != null ? identityToken.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RawAuthSessionResponse)) {
            return false;
        }

        RawAuthSessionResponse that = (RawAuthSessionResponse) obj;

        // user equality delegates to PrivyUserResponse.equals, which compares id, linked accounts
        // and MFA methods.
        if (!Intrinsics.areEqual(this.user, that.user)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.token, that.token)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.refreshToken, that.refreshToken)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.sessionUpdateAction, that.sessionUpdateAction)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.identityToken, that.identityToken)) {
            return false;
        }

        return true;
    }
}
