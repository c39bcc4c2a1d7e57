/*
 * Holds passkey registration options that RegistrationOptionsSerializer decodes. The only
 * constructor takes the seen bit mask, requires the first four properties and fills the five
 * optional ones with defaults when their bits are clear: 60000 for timeout and null for the rest.
 * $childSerializers supplies the list and map serializers that the serializer uses at indexes 3, 6
 * and 8. toString, hashCode and equals cover all nine fields.
 */
package passkey;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.LinkedHashMapSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.json.JsonElementSerializer;
import java.util.List;
import java.util.Map;

@Serializable
public final class RegistrationOptions {
    public static final RegistrationOptionsCompanion Companion = new RegistrationOptionsCompanion();
    /**
     * Indexed like the descriptor's nine elements; only the slots for pubKeyCredParams,
     * excludeCredentials and extensions hold serializers. The serializer never reads the null
     * slots, because it names the serializers for those elements directly.
     */
    public static final KSerializer[] $childSerializers = new KSerializer[]{
            null,
            null,
            null, new ArrayListSerializer(PubKeyCredParamSerializer.INSTANCE),
            null,
            null, new ArrayListSerializer(ApiCredentialDescriptorSerializer.INSTANCE),
            null, new LinkedHashMapSerializer(StringSerializer.INSTANCE, JsonElementSerializer.INSTANCE)
    };
    public final String challenge;
    public final ApiRelyingPartyInfo rp;
    public final ApiUserInfo user;
    public final List pubKeyCredParams;
    /**
     * Boxed so that an explicit null from the input can be kept; a missing property becomes 60000.
     */
    public final Long timeout;
    public final ApiAuthenticatorSelection authenticatorSelection;
    public final List excludeCredentials;
    public final String attestation;
    public final Map extensions;

    // Used by the deserializer; the bits of seen mark which properties were read.
    public RegistrationOptions(int seen, String challenge, ApiRelyingPartyInfo rp, ApiUserInfo user, List pubKeyCredParams, Long timeout, ApiAuthenticatorSelection authenticatorSelection, List excludeCredentials, String attestation, Map extensions) {
        super();
        // Mask 15 is bits 1, 2, 4 and 8, so challenge, rp, user and pubKeyCredParams must be
        // present. For example, seen = 23 (bits 1, 2, 4 and 16) gives 23 & 15 = 7, so the
        // exception reports pubKeyCredParams as missing.
        if ((15 != (seen & 15))) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, RegistrationOptionsSerializer.INSTANCE.getDescriptor());
            // Not reached, since the call above always throws.
            throw null;
        } else {
            this.challenge = challenge;
            this.rp = rp;
            this.user = user;
            this.pubKeyCredParams = pubKeyCredParams;
            // Only absence yields 60000; if the input carried timeout as null, bit 16 is set and
            // the field stays null.
            if ((seen & 16) == 0) {
                this.timeout = 60000L;
            } else {
                this.timeout = timeout;
            }

            // For the remaining optional fields, absence and an explicit null both end as null,
            // since null is their default.
            if ((seen & 32) == 0) {
                this.authenticatorSelection = null;
            } else {
                this.authenticatorSelection = authenticatorSelection;
            }

            if ((seen & 64) == 0) {
                this.excludeCredentials = null;
            } else {
                this.excludeCredentials = excludeCredentials;
            }

            if ((seen & 128) == 0) {
                this.attestation = null;
            } else {
                this.attestation = attestation;
            }

            if ((seen & 256) == 0) {
                this.extensions = null;
            } else {
                this.extensions = extensions;
            }
        }
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder();
        // The printed label is ApiRegistrationOptions, not this class's simple name.
        builder.append("ApiRegistrationOptions(challenge=");
        builder.append(this.challenge);
        builder.append(", rp=");
        builder.append(this.rp);
        builder.append(", user=");
        builder.append(this.user);
        builder.append(", pubKeyCredParams=");
        builder.append(this.pubKeyCredParams);
        builder.append(", timeout=");
        builder.append(this.timeout);
        builder.append(", authenticatorSelection=");
        builder.append(this.authenticatorSelection);
        builder.append(", excludeCredentials=");
        builder.append(this.excludeCredentials);
        builder.append(", attestation=");
        builder.append(this.attestation);
        builder.append(", extensions=");
        builder.append(this.extensions);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        int result = this.challenge.hashCode();
        // The four required fields are hashed without null checks; the five optional ones below
        // each contribute 0 when null.
        result = (((((result * 31) + this.rp.hashCode()) * 31) + this.user.hashCode()) * 31) + this.pubKeyCredParams.hashCode();
        int fieldHash;
        if (this.timeout == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.timeout.hashCode();
        }

        // Each step is result * 31 + field hash, in field order, so objects that equals treats as
        // equal get the same hash.
        result = result * 31 + fieldHash;
        if (this.authenticatorSelection == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.authenticatorSelection.hashCode();
        }

        result = result * 31 + fieldHash;
        if (this.excludeCredentials == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.excludeCredentials.hashCode();
        }

        result = result * 31 + fieldHash;
        if (this.attestation == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.attestation.hashCode();
        }

        result = result * 31 + fieldHash;
        if (this.extensions == null) {
            fieldHash = 0;
        } else {
            fieldHash = this.extensions.hashCode();
        }

        return result * 31 + fieldHash;
    }

    /**
     * Compares all nine fields in declaration order with the null-safe Intrinsics.areEqual and
     * stops at the first difference; a timeout of null and one of 60000 count as different.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof RegistrationOptions)) {
            return false;
        } else if (!Intrinsics.areEqual(this.challenge, ((RegistrationOptions)other).challenge)) {
            return false;
        } else if (!Intrinsics.areEqual(this.rp, ((RegistrationOptions)other).rp)) {
            return false;
        } else if (!Intrinsics.areEqual(this.user, ((RegistrationOptions)other).user)) {
            return false;
        } else if (!Intrinsics.areEqual(this.pubKeyCredParams, ((RegistrationOptions)other).pubKeyCredParams)) {
            return false;
        } else if (!Intrinsics.areEqual(this.timeout, ((RegistrationOptions)other).timeout)) {
            return false;
        } else if (!Intrinsics.areEqual(this.authenticatorSelection, ((RegistrationOptions)other).authenticatorSelection)) {
            return false;
        } else if (!Intrinsics.areEqual(this.excludeCredentials, ((RegistrationOptions)other).excludeCredentials)) {
            return false;
        } else if (!Intrinsics.areEqual(this.attestation, ((RegistrationOptions)other).attestation)) {
            return false;
        } else {
            return Intrinsics.areEqual(this.extensions, ((RegistrationOptions)other).extensions);
        }
    }
}
