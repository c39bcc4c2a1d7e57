/*
 * Stateless Validatable state used as a singleton. Equality is by type, so every NotReady instance
 * matches INSTANCE and shares a fixed hash.
 */
package account.model;

public final class NotReady implements Validatable {

    public static final NotReady INSTANCE = new NotReady();

    @Override
    public final boolean isValid() {
        return Validatable.validateState(this);
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || other instanceof NotReady;
    }

    @Override
    public final int hashCode() {
        return -959398647;
    }

    @Override
    public final String toString() {
        return "NotReady";
    }
}
