/*
 * Returns the single shared PasskeyMfaVerifyRequest serializer to callers that reach it through
 * the companion.
 */
package app.auth.request;

import kotlinx.serialization.KSerializer;

public final class PasskeyMfaVerifyRequestCompanion {
    public final KSerializer serializer() {
        return PasskeyMfaVerifyRequestSerializer.INSTANCE;
    }
}
