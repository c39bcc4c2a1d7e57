/*
 * Validatable state carrying the signed-in session. Two instances are equal exactly when their
 * sessions are equal, and hashCode and toString derive from the session alone.
 */
package account.model;

import kotlin.jvm.internal.Intrinsics;

public final class Authenticated implements Validatable {
    public final InternalAuthSession session;

    public Authenticated(InternalAuthSession session) {
        // Rejects a null session up front, so hashCode and toString can use it without a check.
        Intrinsics.checkNotNullParameter(session, "session");
        this.session = session;
    }

    @Override
    public final boolean isValid() {
        return Validatable.validateState(this);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        return other instanceof Authenticated && Intrinsics.areEqual(this.session, ((Authenticated) other).session);
    }

    @Override
    public final int hashCode() {
        return this.session.hashCode();
    }

    @Override
    public final String toString() {
        return "Authenticated(session=" + this.session + ")";
    }
}
