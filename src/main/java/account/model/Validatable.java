package account.model;

/**
 * Implemented by types that can check their own state for consistency.
 */
public interface Validatable {
    boolean isValid();
}
