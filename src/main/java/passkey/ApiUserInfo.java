/*
 * Immutable user record with three required strings: id, name and displayName. It is built by
 * ApiUserInfoSerializer through the mask-checking constructor. All three fields feed equality and
 * hashing.
 */
package passkey;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class ApiUserInfo {
    public static final ApiUserInfoCompanion Companion = new ApiUserInfoCompanion();
    public final String displayName;
    public final String id;
    public final String name;

    public ApiUserInfo(int i, String str, String str2, String str3) {
        // Mask 7 covers bits for id (1), name (2) and displayName (4). For example, i = 3 (no
        // displayName) gives 3 & 7 = 3, not 7, so the constructor throws.
        if (7 == (i & 7)) {
            this.id = str;
            this.name = str2;
            this.displayName = str3;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 7, ApiUserInfoSerializer.instance.getDescriptor());
            throw null;
        }
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ApiUserInfo)) {
            return false;
        }
        ApiUserInfo apiUserInfo = (ApiUserInfo) obj;
        return Intrinsics.areEqual(this.id, apiUserInfo.id)
                && Intrinsics.areEqual(this.name, apiUserInfo.name)
                && Intrinsics.areEqual(this.displayName, apiUserInfo.displayName);
    }

    public final int hashCode() {
        // Computes (31 * id + name) * 31 + displayName over the string hashes, wrapping on int
        // overflow; it is consistent with equals.
        return this.displayName.hashCode()
                + (this.id.hashCode() * 31 + this.name.hashCode()) * 31;
    }

    public final String toString() {
        return "ApiUserInfo(id=" + this.id + ", name=" + this.name + ", displayName=" + this.displayName + ")";
    }
}
