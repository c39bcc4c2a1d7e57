/*
 * Validatable state for having no session, used through INSTANCE. Equality is by type and the hash
 * is a constant, so all instances behave as one value.
 */
package account.model;

public final class Unauthenticated implements Validatable {

    public static final Unauthenticated INSTANCE = new Unauthenticated();

    @Override
    public final boolean isValid() {
        return Validatable.validateState(this);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof Unauthenticated;
    }

    @Override
    public final int hashCode() {
        return -150066787;
    }

    @Override
    public final String toString() {
        return "Unauthenticated";
    }
}
