/*
 * Immutable value for a passkey authentication response: four required members, plus an optional
 * attachment string and an optional map of string extension results. The mask constructor enforces
 * the four required elements. It leaves a missing attachment null, but replaces a missing
 * extension map with an empty map. equals, hashCode and toString cover all six fields in order.
 */
package passkey;

import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import java.util.Map;

@Serializable
public final class PasskeyAuthenticationResponse
{
    public static final PasskeyAuthenticationResponseCompanion Companion;
    /**
     * Per-element serializer table. Only index 5 is set: a LinkedHashMap serializer whose keys and
     * values both use the same string serializer instance.
     */
    public static final KSerializer[] childSerializers;
    public final String type;
    public final String id;
    public final String rawId;
    public final AuthenticatorAssertionResponse response;
    public final String authenticatorAttachment;
    public final Map clientExtensionResults;
    
    static {
        Companion = new PasskeyAuthenticationResponseCompanion();
        final StringSerializer instance = StringSerializer.INSTANCE;
        childSerializers = new KSerializer[] { null, null, null, null, null, new LinkedHashMapSerializer(instance, instance) };
    }
    
    /**
     * Bits 0 to 3 are type, id, rawId and response, and all four are required. Bit 4 is
     * authenticatorAttachment and bit 5 is clientExtensionResults.
     */
    public PasskeyAuthenticationResponse(final int n, final String type, final String id, final String rawId, final AuthenticatorAssertionResponse response, final String authenticatorAttachment, final Map clientExtensionResults) {
        // The four required elements must all be marked present in the mask.
        if (0xF != (n & 0xF)) {
            // Without rawId, the mask has bits 1, 2 and 8 set, giving 11; since 11 & 15 = 11, the
            // helper throws a missing-field exception. The throw after it is never reached.
            PluginExceptionsKt.throwMissingFieldException(n, 15, PasskeyAuthenticationResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
        this.id = id;
        this.rawId = rawId;
        this.response = response;
        if ((n & 0x10) == 0x0) {
            this.authenticatorAttachment = null;
        }
        else {
            this.authenticatorAttachment = authenticatorAttachment;
        }
        if ((n & 0x20) == 0x0) {
            // An absent map becomes an empty map rather than null, which is why hashCode calls
            // clientExtensionResults.hashCode() without a null check.
            this.clientExtensionResults = MapsKt.emptyMap();
        }
        else {
            this.clientExtensionResults = clientExtensionResults;
        }
    }
    
    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof PasskeyAuthenticationResponse)) {
            return false;
        }
        final PasskeyAuthenticationResponse passkeyAuthenticationResponse = (PasskeyAuthenticationResponse)o;
        // Null-aware comparison of all six fields, so a missing attachment matches only another
        // missing attachment.
        return Intrinsics.areEqual(this.type, passkeyAuthenticationResponse.type) && Intrinsics.areEqual(this.id, passkeyAuthenticationResponse.id) && Intrinsics.areEqual(this.rawId, passkeyAuthenticationResponse.rawId) && Intrinsics.areEqual(this.response, passkeyAuthenticationResponse.response) && Intrinsics.areEqual(this.authenticatorAttachment, passkeyAuthenticationResponse.authenticatorAttachment) && Intrinsics.areEqual(this.clientExtensionResults, passkeyAuthenticationResponse.clientExtensionResults);
    }
    
    @Override
    public final int hashCode() {
        // The four required members are hashed directly, relying on the mask check having seen all
        // of them.
        final int hashCode = this.type.hashCode();
        final int hashCode2 = this.id.hashCode();
        final int hashCode3 = this.rawId.hashCode();
        final int hashCode4 = this.response.hashCode();
        final String authenticatorAttachment = this.authenticatorAttachment;
        int hashCode5;
        if (authenticatorAttachment == null) {
            hashCode5 = 0;
        }
        else {
            hashCode5 = authenticatorAttachment.hashCode();
        }
        // A 31-based fold in field order. An absent attachment adds 0, and an empty extension map
        // also adds 0, because an empty map's hash code is 0.
        return ((hashCode5 + ((hashCode4 + ((hashCode3 + ((hashCode2 + hashCode * 31) * 31)) * 31)) * 31)) * 31) + this.clientExtensionResults.hashCode();
    }
    
    @Override
    public final String toString() {
        // The nested response and the map print through their own toString, and a missing
        // attachment prints as "null".
        final StringBuilder sb = new StringBuilder("PasskeyAuthenticationResponse(type=");
        sb.append(this.type);
        sb.append(", id=");
        sb.append(this.id);
        sb.append(", rawId=");
        sb.append(this.rawId);
        sb.append(", response=");
        sb.append(this.response);
        sb.append(", authenticatorAttachment=");
        sb.append(this.authenticatorAttachment);
        sb.append(", clientExtensionResults=");
        sb.append(this.clientExtensionResults);
        sb.append(")");
        return sb.toString();
    }
}
