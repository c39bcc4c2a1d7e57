/*
 * Holds a passkey registration response: the type, id and raw id strings, the attestation
 * response, an optional attachment and a string-to-string map of extension results. Its only
 * constructor takes a presence bitmask from decoding, rejects input lacking any of the first four
 * fields and fills absent optional fields with defaults. equals, hashCode and toString then cover
 * all six fields in one order.
 */
package passkey;

import kotlin.collections.MapsKt;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import java.util.Map;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class PasskeyRegistrationResponse2 {
    public static final KSerializer[] childSerializers;
    public static final PasskeyRegistrationResponseCompanion Companion = new PasskeyRegistrationResponseCompanion();
    public final String authenticatorAttachment;
    public final Map clientExtensionResults;
    public final String id;
    public final String rawId;
    public final AuthenticatorAttestationResponse response;
    public final String type;

    static {
        StringSerializer stringSerializer;
        // Index 5, the extension-results map with string keys and string values, is the only
        // entry; the other five slots stay null.
        childSerializers = new KSerializer[]{null, null, null, null, null, new LinkedHashMapSerializer(stringSerializer = StringSerializer.INSTANCE, stringSerializer)};
    }

    public PasskeyRegistrationResponse2(int i, String str, String str2, String str3, AuthenticatorAttestationResponse authenticatorAttestationResponse, String str4, Map map) {
        // the first four fields are required
        if (15 != (i & 15)) {
            // With i = 31 or i = 63 the check passes. With i = 7 the response bit is missing, 7 &
            // 15 = 7, and the exception is thrown.
            PluginExceptionsKt.throwMissingFieldException(i, 15, PasskeyRegistrationResponseSerializer.INSTANCE.getDescriptor());
            // If the helper returned, throwing null would raise a NullPointerException, so
            // incomplete input never reaches the assignments.
            throw null;
        }
        this.type = str;
        this.id = str2;
        this.rawId = str3;
        this.response = authenticatorAttestationResponse;
        if ((i & 16) == 0) {
            this.authenticatorAttachment = null;
        } else {
            this.authenticatorAttachment = str4;
        }
        // Absent extension results become an empty map rather than null. For i = 15 the instance
        // therefore has a null attachment and an empty map.
        if ((i & 32) == 0) {
            this.clientExtensionResults = MapsKt.emptyMap();
        } else {
            this.clientExtensionResults = map;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasskeyRegistrationResponse2)) {
            return false;
        }
        PasskeyRegistrationResponse2 passkeyRegistrationResponse2 = (PasskeyRegistrationResponse2) obj;
        if (!Intrinsics.areEqual(this.type, passkeyRegistrationResponse2.type) || !Intrinsics.areEqual(this.id, passkeyRegistrationResponse2.id) || !Intrinsics.areEqual(this.rawId, passkeyRegistrationResponse2.rawId) || !Intrinsics.areEqual(this.response, passkeyRegistrationResponse2.response) || !Intrinsics.areEqual(this.authenticatorAttachment, passkeyRegistrationResponse2.authenticatorAttachment) || !Intrinsics.areEqual(this.clientExtensionResults, passkeyRegistrationResponse2.clientExtensionResults)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Each field is folded in with a multiply by 31. type, id, rawId, response and the map are
        // dereferenced directly, while a null attachment adds 0.
        int iC = ((this.type.hashCode() * 31 + this.id.hashCode()) * 31 + this.rawId.hashCode()) * 31;
        int iHashCode = (this.response.hashCode() + iC) * 31;
        String str = this.authenticatorAttachment;
        return this.clientExtensionResults.hashCode() + ((iHashCode + (str == null ? 0 : str.hashCode())) * 31);
    }

    public final String toString() {
        StringBuilder sbStartToString = new StringBuilder("PasskeyRegistrationResponse(type=").append(this.type).append(", id=").append(this.id).append(", rawId=");
        sbStartToString.append(this.rawId);
        sbStartToString.append(", response=");
        sbStartToString.append(this.response);
        sbStartToString.append(", authenticatorAttachment=");
        sbStartToString.append(this.authenticatorAttachment);
        sbStartToString.append(", clientExtensionResults=");
        sbStartToString.append(this.clientExtensionResults);
        sbStartToString.append(")");
        return sbStartToString.toString();
    }
}
