package app.account;

/**
 * Checked exception that carries only a message; InvalidArgumentException and
 * InvalidStateException extend it.
 */
public class AuthException extends Exception {
    public AuthException(String message) {
        super(message);
    }
}
