/*
 * Immutable request that pairs a passkey registration response with a relying-party string. The
 * mask constructor serves the serializer and requires both elements to be present. The direct
 * constructor checks only relyingParty for null.
 */
package passkey;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PasskeyRegisterRequest
{
    public static final PasskeyRegisterRequestCompanion Companion;
    public final PasskeyRegistrationResponse authenticatorResponse;
    public final String relyingParty;
    
    static {
        Companion = new PasskeyRegisterRequestCompanion();
    }
    
    /**
     * Bit 0 is authenticatorResponse and bit 1 is relyingParty. Mask 2 gives 2 & 3 = 2, so the
     * helper throws a missing-field exception, and the throw after it is never reached.
     */
    public PasskeyRegisterRequest(final int n, final PasskeyRegistrationResponse authenticatorResponse, final String relyingParty) {
        // Both elements are required and must be marked present in the mask.
        if (3 != (n & 0x3)) {
            PluginExceptionsKt.throwMissingFieldException(n, 3, PasskeyRegisterRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.authenticatorResponse = authenticatorResponse;
        this.relyingParty = relyingParty;
    }
    
    public PasskeyRegisterRequest(final PasskeyRegistrationResponse authenticatorResponse, final String relyingParty) {
        // Only relyingParty is checked, with Intrinsics throwing on null; authenticatorResponse is
        // stored as given.
        Intrinsics.checkNotNullParameter(relyingParty, "relyingParty");
        this.authenticatorResponse = authenticatorResponse;
        this.relyingParty = relyingParty;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PasskeyRegisterRequest)) {
            return false;
        }
        final PasskeyRegisterRequest passkeyRegisterRequest = (PasskeyRegisterRequest)o;
        return Intrinsics.areEqual(this.authenticatorResponse, passkeyRegisterRequest.authenticatorResponse) && Intrinsics.areEqual(this.relyingParty, passkeyRegisterRequest.relyingParty);
    }
    
    @Override
    public final int hashCode() {
        // Computes authenticatorResponse hash times 31, plus relyingParty hash. With hashes 2 and
        // 5 the result is 2*31 + 5 = 67.
        return this.relyingParty.hashCode() + this.authenticatorResponse.hashCode() * 31;
    }
    
    @Override
    public final String toString() {
        return "PasskeyRegisterRequest(authenticatorResponse=" + this.authenticatorResponse + ", relyingParty=" + this.relyingParty + ")";
    }
}
