/*
 * Immutable relying-party record with a required id and a required name.
 * ApiRelyingPartyInfoSerializer creates it through the mask-checking constructor, and both fields
 * take part in equality and hashing.
 */
package passkey;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class ApiRelyingPartyInfo {
    public static final ApiRelyingPartyInfoCompanion Companion = new ApiRelyingPartyInfoCompanion();
    public final String id;
    public final String name;

    public ApiRelyingPartyInfo(int i, String str, String str2) {
        // Mask 3 covers bit 0 (id) and bit 1 (name). For example, with only id decoded i is 1, and
        // 1 & 3 = 1, not 3, so the missing-field error is thrown.
        if (3 == (i & 3)) {
            this.id = str;
            this.name = str2;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 3, ApiRelyingPartyInfoSerializer.instance.getDescriptor());
            throw null;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiRelyingPartyInfo)) {
            return false;
        }
        ApiRelyingPartyInfo apiRelyingPartyInfo = (ApiRelyingPartyInfo) obj;
        return Intrinsics.areEqual(this.id, apiRelyingPartyInfo.id) && Intrinsics.areEqual(this.name, apiRelyingPartyInfo.name);
    }

    public final int hashCode() {
        // Equal to 31 * id.hashCode() + name.hashCode() in wrapping int arithmetic, so objects
        // that are equal in both fields hash the same.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    public final String toString() {
        return "ApiRelyingPartyInfo(id=" + this.id + ", name=" + this.name + ")";
    }
}
