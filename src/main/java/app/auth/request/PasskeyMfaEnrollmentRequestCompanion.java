/*
 * Gives callers the serializer for PasskeyMfaEnrollmentRequest by returning the single shared
 * instance.
 */
package app.auth.request;

import kotlinx.serialization.KSerializer;

public final class PasskeyMfaEnrollmentRequestCompanion {
    public final KSerializer serializer() {
        return PasskeyMfaEnrollmentRequestSerializer.INSTANCE;
    }
}
