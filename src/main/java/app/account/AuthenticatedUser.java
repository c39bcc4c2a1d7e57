/*
 * Auth state wrapping one User. It equals another AuthenticatedUser exactly when the users are
 * equal, and it takes the user's hash as its own.
 */
package app.account;

import user.User;
import kotlin.jvm.internal.Intrinsics;

public final class AuthenticatedUser implements AuthState {
    public final User user;

    public AuthenticatedUser(User user) {
        this.user = user;
    }

    @Override
    public final boolean equals(Object object) {
        if (object instanceof AuthenticatedUser) {
            User user = ((AuthenticatedUser) object).user;
            if (Intrinsics.areEqual(this.user, user)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Requires a non-null user, which the constructor does not enforce.
        return this.user.hashCode();
    }

    @Override
    public final String toString() {
        return "Authenticated(user=" + this.user + ")";
    }
}
