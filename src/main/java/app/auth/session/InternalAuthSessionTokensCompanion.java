package app.auth.session;

import p4.KSerializer;

/**
 * Gives the serializer used for InternalAuthSessionTokens.
 */
public final class InternalAuthSessionTokensCompanion {
    public final KSerializer serializer() {
        return InternalAuthSessionTokensSerializer.INSTANCE;
    }
}
