/*
 * Returns the shared PasskeyMfaInitRequest serializer to callers that reach it through the
 * companion.
 */
package app.auth.request;

import kotlinx.serialization.KSerializer;

public final class PasskeyMfaInitRequestCompanion {
    public final KSerializer serializer() {
        return PasskeyMfaInitRequestSerializer.INSTANCE;
    }
}
