/*
 * Carries one path string for the authenticate route template set in
 * AuthenticateResourceSerializer.
 */
package account.model;

public final class AuthenticateRequest {

    public final String loginTypeApiPath;

    public AuthenticateRequest(String loginTypeApiPath, int seen) {
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, AuthenticateResourceSerializer.INSTANCE.getDescriptor());
            // The helper above throws first; this line only lets the final field stay unassigned
            // on this path, as Java requires.
            throw null;
        } else {
            this.loginTypeApiPath = loginTypeApiPath;
        }
    }

    public AuthenticateRequest(String loginTypeApiPath) {
        this.loginTypeApiPath = loginTypeApiPath;
    }
}
