/*
 * Immutable value holding a list of credential ids and a remove-for-login flag, carried through
 * the kotlinx.serialization serializer in this package. The constructor that takes a mask is what
 * that serializer calls after decoding, and it rejects input that lacks either field. The
 * two-argument constructor builds a request directly in code. Equality, hash and text form all use
 * both fields.
 */
package app.auth.request;

import java.util.List;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class PasskeyMfaEnrollmentRequest {
    public static final PasskeyMfaEnrollmentRequestCompanion Companion = new PasskeyMfaEnrollmentRequestCompanion();
    /**
     * Per-field serializers in descriptor order: slot 0 encodes the id list as an array of
     * strings. Slot 1 is null, and the serializer uses BooleanSerializer for that field directly.
     */
    public static final KSerializer[] serializers = {new ArrayListSerializer(StringSerializer.INSTANCE), null};
    public final List credentialIds;
    public final boolean removeForLogin;

    /**
     * Bit 0 of i marks credentialIds as read and bit 1 marks removeForLogin. For example, i = 1
     * gives i & 3 = 1, not 3, so a missing-field exception names remove_for_login.
     */
    public PasskeyMfaEnrollmentRequest(int i, List list, boolean z) {
        // Both fields are required
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, PasskeyMfaEnrollmentRequestSerializer.INSTANCE.getDescriptor());
            // Not reached, because throwMissingFieldException always throws; the throw only ends
            // this branch explicitly.
            throw null;
        }
        this.credentialIds = list;
        this.removeForLogin = z;
    }

    public PasskeyMfaEnrollmentRequest(List list, boolean z) {
        this.credentialIds = list;
        this.removeForLogin = z;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasskeyMfaEnrollmentRequest)) {
            return false;
        }
        PasskeyMfaEnrollmentRequest passkeyMfaEnrollmentRequest = (PasskeyMfaEnrollmentRequest) obj;
        if (!Intrinsics.areEqual(this.credentialIds, passkeyMfaEnrollmentRequest.credentialIds)) {
            return false;
        }
        return this.removeForLogin == passkeyMfaEnrollmentRequest.removeForLogin;
    }

    @Override
    public final int hashCode() {
        // Mixes the fields as hash(list) * 31 + hash(flag), so requests that are equal under
        // equals always hash alike.
        return Boolean.hashCode(this.removeForLogin) + (this.credentialIds.hashCode() * 31);
    }

    @Override
    public final String toString() {
        return "PasskeyMfaEnrollmentRequest(credentialIds=" + this.credentialIds + ", removeForLogin=" + this.removeForLogin + ")";
    }
}
