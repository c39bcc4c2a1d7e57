/*
 * Returns the shared generated serializer for InternalAuthSessionTokens, which
 * SessionSaveContinuation uses for encoding.
 */
package app.auth.session;

import kotlinx.serialization.KSerializer;

public final class InternalAuthSessionTokensCompanion {
    public final KSerializer serializer() {
        return InternalAuthSessionTokensSerializer.INSTANCE;
    }
}
