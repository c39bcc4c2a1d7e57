/*
 * Describes one credential by id, type and an optional list of transports, and compares instances
 * by all three values. Its mask constructor is what ApiCredentialDescriptorSerializer calls after
 * decoding. The static childSerializers array supplies the list serializer that both encoding
 * directions reuse for index 2.
 */
package passkey;

import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;

@Serializable
public final class ApiCredentialDescriptor {
    public static final ApiCredentialDescriptorCompanion Companion = new ApiCredentialDescriptorCompanion();
    /**
     * Only index 2 needs an entry, because id and type are read and written with the
     * string-specific encoder and decoder calls.
     */
    public static final KSerializer[] childSerializers = {null, null, new ArrayListSerializer(StringSerializer.INSTANCE)};
    public final String id;
    public final String type;
    public final List transports;

    public ApiCredentialDescriptor(int i, String str, String str2, List list) {
        // Bits 1 and 2 mark id and type, and both are required. Masks i = 3 and i = 7 pass, while
        // i = 5 lacks type and throws the missing-field exception.
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, ApiCredentialDescriptorSerializer.INSTANCE.getDescriptor());
            // If the helper returned, throwing null would raise a NullPointerException, so the
            // assignments below are never reached without both required bits.
            throw null;
        }
        this.id = str;
        this.type = str2;
        if ((i & 4) == 0) {
            this.transports = null;
        } else {
            this.transports = list;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiCredentialDescriptor)) {
            return false;
        }
        ApiCredentialDescriptor apiCredentialDescriptor = (ApiCredentialDescriptor) obj;
        if (!Intrinsics.areEqual(this.id, apiCredentialDescriptor.id) || !Intrinsics.areEqual(this.type, apiCredentialDescriptor.type) || !Intrinsics.areEqual(this.transports, apiCredentialDescriptor.transports)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        int iC = (this.id.hashCode() * 31 + this.type.hashCode()) * 31;
        List list = this.transports;
        return iC + (list == null ? 0 : list.hashCode());
    }

    public final String toString() {
        StringBuilder sbStartToString = new StringBuilder("ApiCredentialDescriptor(id=").append(this.id).append(", type=").append(this.type).append(", transports=");
        sbStartToString.append(this.transports);
        sbStartToString.append(")");
        return sbStartToString.toString();
    }
}
