/*
 * Immutable set of registration options. Four elements are required: challenge, rp, user and
 * pubKeyCredParams. Four are optional: timeout, authenticatorSelection, excludeCredentials and
 * attestation. One constructor is for direct use and null-checks some arguments. The other is for
 * RegistrationOptionsSerializer2 and takes a bit mask of the decoded elements, then fills defaults
 * for optional elements that are absent. The static serializers array is shared with that
 * serializer, so list element serializers are defined in one place.
 */
package passkey;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import java.util.List;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class RegistrationOptions2 {
    public static final RegistrationOptionsCompanion2 Companion = new RegistrationOptionsCompanion2();
    public final AuthenticatorSelection authenticatorSelection;
    public final String attestation;
    public final String challenge;
    public final List excludeCredentials;
    public final List pubKeyCredParams;
    public final RelyingPartyInfo rp;
    /**
     * Boxed so that an explicit null can be held; only the mask constructor substitutes 60000, and
     * only when the element was absent.
     */
    public final Long timeout;
    public final UserInfo user;
    /**
     * Indexed by element number and read by RegistrationOptionsSerializer2. Slot 3 holds the list
     * serializer for pubKeyCredParams and slot 6 the one for excludeCredentials; the other slots
     * stay null because those elements name their serializers directly.
     */
    public static final KSerializer[] serializers = {
            null,
            null,
            null,
            new ArrayListSerializer(PubKeyCredParamSerializer2.INSTANCE),
            null,
            null,
            new ArrayListSerializer(ApiCredentialDescriptorSerializer.INSTANCE),
            null
    };

    /**
     * Only challenge, rp and pubKeyCredParams are null-checked here. Every argument is stored as
     * passed, so a null timeout stays null on this path rather than becoming 60000.
     */
    public RegistrationOptions2(String str, RelyingPartyInfo relyingPartyInfo, UserInfo userInfo, List list,
                                Long l, AuthenticatorSelection authenticatorSelection, List list2, String str2) {
        Intrinsics.checkNotNullParameter(str, "challenge");
        Intrinsics.checkNotNullParameter(relyingPartyInfo, "rp");
        Intrinsics.checkNotNullParameter(list, "pubKeyCredParams");
        this.challenge = str;
        this.rp = relyingPartyInfo;
        this.user = userInfo;
        this.pubKeyCredParams = list;
        this.timeout = l;
        this.authenticatorSelection = authenticatorSelection;
        this.excludeCredentials = list2;
        this.attestation = str2;
    }

    public RegistrationOptions2(int i, String str, RelyingPartyInfo relyingPartyInfo, UserInfo userInfo, List list, Long l, AuthenticatorSelection authenticatorSelection, List list2, String str2) {
        // Mask 15 needs bits 0 to 3: challenge (1), rp (2), user (4) and pubKeyCredParams (8). For
        // example, i = 7 lacks pubKeyCredParams and throws.
        if ((i & 15) != 15) {
            PluginExceptionsKt.throwMissingFieldException(i, 15, RegistrationOptionsSerializer2.instance.getDescriptor());
            throw null;
        }
        this.challenge = str;
        this.rp = relyingPartyInfo;
        this.user = userInfo;
        this.pubKeyCredParams = list;
        // A missing timeout falls back to 60000
        if ((i & 16) == 0) {
            this.timeout = 60000L;
        } else {
            // Bit 16 set means the timeout element was present, even as an explicit null. That
            // value is kept, so input with timeout null yields null, not 60000.
            this.timeout = l;
        }
        // Optional elements 5 to 7 default to null when absent. A present element decoded as null
        // also gives null, so the two cases look the same afterwards.
        if ((i & 32) == 0) {
            this.authenticatorSelection = null;
        } else {
            this.authenticatorSelection = authenticatorSelection;
        }
        if ((i & 64) == 0) {
            this.excludeCredentials = null;
        } else {
            this.excludeCredentials = list2;
        }
        if ((i & 128) == 0) {
            this.attestation = null;
        } else {
            this.attestation = str2;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RegistrationOptions2)) {
            return false;
        }
        RegistrationOptions2 registrationOptions2 = (RegistrationOptions2) obj;
        if (!Intrinsics.areEqual(this.challenge, registrationOptions2.challenge)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.rp, registrationOptions2.rp)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.user, registrationOptions2.user)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.pubKeyCredParams, registrationOptions2.pubKeyCredParams)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.timeout, registrationOptions2.timeout)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.authenticatorSelection, registrationOptions2.authenticatorSelection)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.excludeCredentials, registrationOptions2.excludeCredentials)) {
            return false;
        }
        return Intrinsics.areEqual(this.attestation, registrationOptions2.attestation);
    }

    public final int hashCode() {
        // Folds challenge, rp, user and pubKeyCredParams with multiplier 31 in that order;
        // arithmetic is int and wraps on overflow.
        int hashCode = (((((this.challenge.hashCode() * 31) + this.rp.hashCode()) * 31) + this.user.hashCode()) * 31 + this.pubKeyCredParams.hashCode()) * 31;
        Long l = this.timeout;
        // Continues the fold with timeout, authenticatorSelection, excludeCredentials and
        // attestation; each null optional field contributes 0.
        return ((((hashCode + (l == null ? 0 : l.hashCode())) * 31 + (this.authenticatorSelection == null ? 0 : this.authenticatorSelection.hashCode())) * 31 + (this.excludeCredentials == null ? 0 : this.excludeCredentials.hashCode())) * 31) + (this.attestation != null ? this.attestation.hashCode() : 0);
    }

    public final String toString() {
        // The text form uses the label RegistrationOptions rather than this class's name.
        return "RegistrationOptions(challenge=" + this.challenge + ", rp=" + this.rp + ", user=" + this.user + ", pubKeyCredParams=" + this.pubKeyCredParams + ", timeout=" + this.timeout + ", authenticatorSelection=" + this.authenticatorSelection + ", excludeCredentials=" + this.excludeCredentials + ", attestation=" + this.attestation + ")";
    }
}
