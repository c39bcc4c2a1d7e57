/*
 * Immutable record of one signed-in session: the user, access and refresh tokens, an optional
 * identity token and the kind of login. The constructor rejects nulls in every field except
 * identityToken. copy$default builds a new session that changes only the user and possibly the
 * identity token. equals, hashCode and toString cover all five fields.
 */
package account.model;

import kotlin.jvm.internal.Intrinsics;

public final class InternalAuthSession {

    public final String accessToken;

    public final String identityToken;

    public final AccessTokenKind loginMethod;

    public final String refreshToken;

    public final User user;

    public InternalAuthSession(User user, String accessToken, String refreshToken, String identityToken, AccessTokenKind loginMethod) {
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        Intrinsics.checkNotNullParameter(loginMethod, "loginMethod");
        this.user = user;
        this.accessToken = accessToken;
        this.refreshToken = refreshToken;
        this.identityToken = identityToken;
        this.loginMethod = loginMethod;
    }

    /**
     * Always takes the passed user, and always copies the access token, refresh token and login
     * method from the source session. With mask 8 the old identity token is kept, so
     * copy$default(s, u, "x", 8) returns s's identity token. With mask 0 the result gets "x",
     * which may also be null.
     */
    public static InternalAuthSession copy$default(InternalAuthSession internalAuthSession, User user, String newIdentityToken, int mask) {
        String accessToken = internalAuthSession.accessToken;
        String refreshToken = internalAuthSession.refreshToken;
        // bit 8 of the mask keeps the current identity token
        String identityToken = (mask & 8) != 0 ? internalAuthSession.identityToken : newIdentityToken;
        AccessTokenKind loginMethod = internalAuthSession.loginMethod;
        // The user check matters because user comes from the caller; the other three values were
        // already checked when the source session was built.
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(refreshToken, "refreshToken");
        Intrinsics.checkNotNullParameter(loginMethod, "loginMethod");
        return new InternalAuthSession(user, accessToken, refreshToken, identityToken, loginMethod);
    }

    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof InternalAuthSession)) {
            return false;
        }
        InternalAuthSession iside = (InternalAuthSession) other;
        return Intrinsics.areEqual(this.user, iside.user)
                && Intrinsics.areEqual(this.accessToken, iside.accessToken)
                && Intrinsics.areEqual(this.refreshToken, iside.refreshToken)
                && Intrinsics.areEqual(this.identityToken, iside.identityToken)
                && this.loginMethod == iside.loginMethod;
    }

    public final int hashCode() {
        // Folds the fields in declaration order with multiplier 31; a null identityToken
        // contributes 0, and loginMethod is added last without a further multiply.
        int hash = (((this.user.hashCode() * 31) + this.accessToken.hashCode()) * 31 + this.refreshToken.hashCode()) * 31;
        String identityToken = this.identityToken;
        return this.loginMethod.hashCode() + ((hash + (identityToken == null ? 0 : identityToken.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("InternalAuthSession(user=");
        sb.append(this.user);
        sb.append(", accessToken=");
        sb.append(this.accessToken);
        sb.append(", refreshToken=");
        sb.append(this.refreshToken);
        sb.append(", identityToken=");
        sb.append(this.identityToken);
        sb.append(", loginMethod=");
        sb.append(this.loginMethod);
        sb.append(")");
        return sb.toString();
    }
}
