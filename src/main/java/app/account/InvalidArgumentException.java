/*
 * Final AuthException subtype carrying only a message, which can be caught apart from its sibling.
 */
package app.account;

public final class InvalidArgumentException extends AuthException {
    public InvalidArgumentException(String message) {
        super(message);
    }
}
