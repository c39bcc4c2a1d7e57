/*
 * Hands callers the OAuthAccount serializer singleton.
 */
package auth.session;

import kotlinx.serialization.KSerializer;

public final class OAuthAccountCompanion {

    public final KSerializer<OAuthAccount> serializer() {
        return OAuthAccountSerializer.INSTANCE;
    }
}
