/*
 * Stateless auth state with no fields. Every instance equals every other and all share Unit's
 * hash, so instances are interchangeable as keys or in comparisons.
 */
package app.account;

import kotlin.Unit;

public final class AuthenticatedUnverified implements AuthState {
    public AuthenticatedUnverified() {
    }

    @Override
    public final boolean equals(Object object) {
        if (this != object) {
            if (object instanceof AuthenticatedUnverified) {
                ((AuthenticatedUnverified) object).getClass();
                Unit unit = Unit.INSTANCE;
                // Comparing Unit with itself always succeeds, so reaching this test means the
                // objects are equal.
                if (unit.equals(unit)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return Unit.INSTANCE.hashCode();
    }

    @Override
    public final String toString() {
        return "AuthenticatedUnverified(_dummy=" + Unit.INSTANCE + ")";
    }
}
