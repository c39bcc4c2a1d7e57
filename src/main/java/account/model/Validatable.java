package account.model;

/**
 * Implemented by types that can check their own state for consistency.
 */
public interface Validatable {
    boolean isValid();

    /**
     * Shared check behind every state's isValid: a state is valid once it is known, that is
     * anything but NotReady.
     */
    static boolean validateState(Validatable state) {
        return !(state instanceof NotReady);
    }
}
