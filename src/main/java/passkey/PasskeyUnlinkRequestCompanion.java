/*
 * Hands out the one shared PasskeyUnlinkRequestSerializer instance for PasskeyUnlinkRequest
 * values.
 */
package passkey;

import kotlinx.serialization.KSerializer;

public final class PasskeyUnlinkRequestCompanion {
    public final KSerializer serializer() {
        return PasskeyUnlinkRequestSerializer.INSTANCE;
    }
}
