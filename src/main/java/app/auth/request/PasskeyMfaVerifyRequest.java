/*
 * Immutable request pairing a passkey authentication response with a nullable relying party
 * string, carried through the serializer in this package. The constructor that takes a mask is
 * used after decoding and throws when either field is absent. The two-argument constructor builds
 * a request directly in code. Equality, hash and text form cover both fields.
 */
package app.auth.request;

import passkey.ApiPasskeyAuthenticationResponse;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class PasskeyMfaVerifyRequest {
    public static final PasskeyMfaVerifyRequestCompanion Companion = new PasskeyMfaVerifyRequestCompanion();
    public final ApiPasskeyAuthenticationResponse authenticatorResponse;
    public final String relyingParty;

    /**
     * Bit 0 of i is authenticator_response and bit 1 is relying_party. For example, i = 2 gives i
     * & 3 = 2, so the exception reports authenticator_response as missing.
     */
    public PasskeyMfaVerifyRequest(int i, ApiPasskeyAuthenticationResponse apiPasskeyAuthenticationResponse, String str) {
        // Both fields are required
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, PasskeyMfaVerifyRequestSerializer.INSTANCE.getDescriptor());
            // Not reached, because the call above always throws; the throw only ends this branch
            // explicitly.
            throw null;
        }
        this.authenticatorResponse = apiPasskeyAuthenticationResponse;
        this.relyingParty = str;
    }

    public PasskeyMfaVerifyRequest(ApiPasskeyAuthenticationResponse apiPasskeyAuthenticationResponse, String str) {
        this.authenticatorResponse = apiPasskeyAuthenticationResponse;
        this.relyingParty = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasskeyMfaVerifyRequest)) {
            return false;
        }
        PasskeyMfaVerifyRequest passkeyMfaVerifyRequest = (PasskeyMfaVerifyRequest) obj;
        if (!Intrinsics.areEqual(this.authenticatorResponse, passkeyMfaVerifyRequest.authenticatorResponse)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relyingParty, passkeyMfaVerifyRequest.relyingParty)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // authenticatorResponse is hashed directly, while a null relyingParty adds 0. With
        // relyingParty null, the result is simply 31 times the response's hash.
        int hashCode = this.authenticatorResponse.hashCode() * 31;
        String str = this.relyingParty;
        return hashCode + (str == null ? 0 : str.hashCode());
    }

    @Override
    public final String toString() {
        return "PasskeyMfaVerifyRequest(authenticatorResponse=" + this.authenticatorResponse + ", relyingParty=" + this.relyingParty + ")";
    }
}
