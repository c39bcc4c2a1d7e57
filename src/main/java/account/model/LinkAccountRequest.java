/*
 * Carries the single loginTypeApiPath value of the {loginTypeApiPath}/link resource.
 */
package account.model;

/**
 * Resource for {@code {loginTypeApiPath}/link}.
 */
public final class LinkAccountRequest {
    public final String loginTypeApiPath;

    public LinkAccountRequest(String k) {
        loginTypeApiPath = k;
    }

    public LinkAccountRequest(String k, int i) {
        // Bit 0 of i shows that loginTypeApiPath was decoded; a mask of 0 throws a missing-field
        // error instead of building the object.
        if (1 != (i & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 1, LinkAccountRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.loginTypeApiPath = k;
    }
}
