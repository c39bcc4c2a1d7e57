/*
 * Returns the shared DiscordOAuthAccountSerializer instance used to encode and decode
 * DiscordOAuthAccount.
 */
package auth.session;

import kotlinx.serialization.KSerializer;

public final class DiscordOAuthAccountCompanion {

    public final KSerializer<DiscordOAuthAccount> serializer() {
        return DiscordOAuthAccountSerializer.INSTANCE;
    }
}
