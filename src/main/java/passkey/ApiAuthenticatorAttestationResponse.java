/*
 * Immutable value for an authenticator attestation response: two required strings, clientDataJSON
 * and attestationObject, plus four optional members. A value is built in one of two ways. The
 * public constructor rejects a null required string. The serializer uses the mask constructor,
 * which checks which elements were present and nulls every optional one that was absent. equals,
 * hashCode and toString all cover the six fields in declaration order.
 */
package passkey;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

@Serializable
public final class ApiAuthenticatorAttestationResponse
{
    public static final ApiAuthenticatorAttestationResponseCompanion Companion;
    /**
     * Per-element serializer table shared with the serializer class. Only index 2, the list of
     * strings used for transports, holds a serializer; the other five slots stay null.
     */
    public static final KSerializer[] childSerializers;
    public final String clientDataJSON;
    public final String attestationObject;
    public final List transports;
    public final Integer publicKeyAlgorithm;
    public final String publicKey;
    public final String authenticatorData;
    
    static {
        Companion = new ApiAuthenticatorAttestationResponseCompanion();
        childSerializers = new KSerializer[] { null, null, new ArrayListSerializer(StringSerializer.INSTANCE), null, null, null };
    }
    
    /**
     * The deserializer calls this with a presence mask. Bit 0 is clientDataJSON and bit 1 is
     * attestationObject; bits 2 to 5 follow the optional fields in order. For example, mask 7
     * (0b000111) passes the check and keeps transports. publicKeyAlgorithm, publicKey and
     * authenticatorData are then null, whatever was passed for them.
     */
    public ApiAuthenticatorAttestationResponse(final int i, final String clientDataJSON, final String attestationObject, final List transports, final Integer publicKeyAlgorithm, final String publicKey, final String authenticatorData) {
        // The two required elements must both be marked present in the mask.
        if (3 != (i & 3)) {
            // Mask 5 (0b101) lacks bit 1, so 5 & 3 = 1 and the library helper throws a
            // missing-field exception built from the mask and the descriptor. The throw after it
            // is never reached.
            PluginExceptionsKt.throwMissingFieldException(i, 3, ApiAuthenticatorAttestationResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.clientDataJSON = clientDataJSON;
        this.attestationObject = attestationObject;
        // A clear bit means the element was absent, so the field becomes null rather than whatever
        // value sat in that argument slot.
        if ((i & 0x4) == 0x0) {
            this.transports = null;
        }
        else {
            this.transports = transports;
        }
        if ((i & 0x8) == 0x0) {
            this.publicKeyAlgorithm = null;
        }
        else {
            this.publicKeyAlgorithm = publicKeyAlgorithm;
        }
        if ((i & 0x10) == 0x0) {
            this.publicKey = null;
        }
        else {
            this.publicKey = publicKey;
        }
        if ((i & 0x20) == 0x0) {
            this.authenticatorData = null;
        }
        else {
            this.authenticatorData = authenticatorData;
        }
    }
    
    /**
     * Constructor for direct callers. Only the two required strings are checked, and Intrinsics
     * throws if either is null. The four optional members are stored as given, null included.
     */
    public ApiAuthenticatorAttestationResponse(final String clientDataJSON, final String attestationObject, final List transports, final Integer publicKeyAlgorithm, final String publicKey, final String authenticatorData) {
        Intrinsics.checkNotNullParameter(clientDataJSON, "clientDataJSON");
        Intrinsics.checkNotNullParameter(attestationObject, "attestationObject");
        this.clientDataJSON = clientDataJSON;
        this.attestationObject = attestationObject;
        this.transports = transports;
        this.publicKeyAlgorithm = publicKeyAlgorithm;
        this.publicKey = publicKey;
        this.authenticatorData = authenticatorData;
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof ApiAuthenticatorAttestationResponse)) {
            return false;
        }
        final ApiAuthenticatorAttestationResponse apiAuthenticatorAttestationResponse = (ApiAuthenticatorAttestationResponse)o;
        // Null-aware comparison of all six fields, so two instances with the same nulls in the
        // same places are equal.
        return Intrinsics.areEqual(this.clientDataJSON, apiAuthenticatorAttestationResponse.clientDataJSON) && Intrinsics.areEqual(this.attestationObject, apiAuthenticatorAttestationResponse.attestationObject) && Intrinsics.areEqual(this.transports, apiAuthenticatorAttestationResponse.transports) && Intrinsics.areEqual(this.publicKeyAlgorithm, apiAuthenticatorAttestationResponse.publicKeyAlgorithm) && Intrinsics.areEqual(this.publicKey, apiAuthenticatorAttestationResponse.publicKey) && Intrinsics.areEqual(this.authenticatorData, apiAuthenticatorAttestationResponse.authenticatorData);
    }
    
    @Override
    public final int hashCode() {
        // The required strings are hashed without a null check; they rely on being non-null, as
        // the public constructor enforces.
        final int hashCode = this.clientDataJSON.hashCode();
        final int hashCode2 = this.attestationObject.hashCode();
        final List transports = this.transports;
        int hashCode3;
        if (transports == null) {
            hashCode3 = 0;
        }
        else {
            hashCode3 = transports.hashCode();
        }
        final Integer publicKeyAlgorithm = this.publicKeyAlgorithm;
        int hashCode4;
        if (publicKeyAlgorithm == null) {
            hashCode4 = 0;
        }
        else {
            hashCode4 = publicKeyAlgorithm.hashCode();
        }
        final String publicKey = this.publicKey;
        int hashCode5;
        if (publicKey == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = publicKey.hashCode();
        }
        final String authenticatorData = this.authenticatorData;
        int hashCode6;
        if (authenticatorData == null) {
            hashCode6 = 0;
        }
        else {
            hashCode6 = authenticatorData.hashCode();
        }
        // A 31-based fold in field order, where each null member counts as 0. With clientDataJSON
        // hash 1, attestationObject hash 2 and every optional field null: 1*31+2 = 33, then 33*31
        // = 1023, 31713, 983103, and finally 30476193. Larger values wrap silently in int
        // arithmetic.
        return ((hashCode5 + ((hashCode4 + ((hashCode3 + ((hashCode2 + hashCode * 31) * 31)) * 31)) * 31)) * 31) + hashCode6;
    }
    
    @Override
    public final String toString() {
        // Null members print as "null", and transports prints through the list's own toString.
        final StringBuilder sb = new StringBuilder("ApiAuthenticatorAttestationResponse(clientDataJSON=");
        sb.append(this.clientDataJSON);
        sb.append(", attestationObject=");
        sb.append(this.attestationObject);
        sb.append(", transports=");
        sb.append(this.transports);
        sb.append(", publicKeyAlgorithm=");
        sb.append(this.publicKeyAlgorithm);
        sb.append(", publicKey=");
        sb.append(this.publicKey);
        sb.append(", authenticatorData=");
        sb.append(this.authenticatorData);
        sb.append(")");
        return sb.toString();
    }
}
