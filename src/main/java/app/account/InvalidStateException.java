/*
 * Final AuthException subtype carrying only a message, which can be caught apart from its sibling.
 */
package app.account;

public final class InvalidStateException extends AuthException {
    public InvalidStateException(String message) {
        super(message);
    }
}
