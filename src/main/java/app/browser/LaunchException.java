/*
 * Unchecked exception with fixed code and message fields; getMessage always returns that fixed
 * message.
 */
package app.browser;

public final class LaunchException extends RuntimeException {
    public final String code = "NO_ACTIVITY";
    public final String message = "Launching a URL requires a foreground activity.";

    @Override
    public final String getMessage() {
        return this.message;
    }
}
