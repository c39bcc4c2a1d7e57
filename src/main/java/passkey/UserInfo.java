/*
 * Immutable user record with three required strings: id, name and displayName. UserInfoSerializer
 * creates instances through the mask constructor after decoding, and the three-argument
 * constructor is for direct use and null-checks each argument. All three fields take part in
 * equality, hashing and the text form.
 */
package passkey;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class UserInfo {
    public static final UserInfoCompanion Companion = new UserInfoCompanion();
    public final String displayName;
    public final String id;
    public final String name;

    public UserInfo(int i, String str, String str2, String str3) {
        // Mask 7 needs id (1), name (2) and displayName (4). For example, i = 5 lacks name, 5 & 7
        // = 5, so the constructor throws.
        if (7 == (i & 7)) {
            this.id = str;
            this.name = str2;
            this.displayName = str3;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 7, UserInfoSerializer.instance.getDescriptor());
            throw null;
        }
    }

    /**
     * Each argument is checked for null by name before assignment, so a direct caller cannot
     * create a UserInfo with a missing part.
     */
    public UserInfo(String str, String str2, String str3) {
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str2, "name");
        Intrinsics.checkNotNullParameter(str3, "displayName");
        this.id = str;
        this.name = str2;
        this.displayName = str3;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UserInfo)) {
            return false;
        }
        UserInfo userInfo = (UserInfo) obj;
        return Intrinsics.areEqual(this.id, userInfo.id)
                && Intrinsics.areEqual(this.name, userInfo.name)
                && Intrinsics.areEqual(this.displayName, userInfo.displayName);
    }

    /**
     * The int arithmetic wraps on overflow; the result stays consistent with equals because it
     * uses the same three fields.
     */
    public final int hashCode() {
        // Folds id, then name, and adds displayName last.
        return this.displayName.hashCode()
                + (this.id.hashCode() * 31 + this.name.hashCode()) * 31;
    }

    public final String toString() {
        // Prints fields in the order id, name, displayName, the same order as the descriptor.
        return "UserInfo(id=" + this.id + ", name=" + this.name + ", displayName=" + this.displayName + ")";
    }
}
