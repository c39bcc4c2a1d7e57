/*
 * serializer() returns the single shared CrossAppAccountSerializer.INSTANCE.
 */
package auth.session;

import kotlinx.serialization.KSerializer;

public final class CrossAppAccountCompanion {

    public final KSerializer<CrossAppAccount> serializer() {
        return CrossAppAccountSerializer.INSTANCE;
    }
}
