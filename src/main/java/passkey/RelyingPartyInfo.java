/*
 * Immutable relying-party record with required id and name strings. The mask constructor is what
 * RelyingPartyInfoSerializer calls after decoding, and the two-argument constructor is for direct
 * use. Both fields feed equality and hashing.
 */
package passkey;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class RelyingPartyInfo {
    public static final RelyingPartyInfoCompanion Companion = new RelyingPartyInfoCompanion();
    public final String id;
    public final String name;

    public RelyingPartyInfo(int i, String str, String str2) {
        // Mask 3 requires both id (bit 1) and name (bit 2). For example, i = 2 means only name was
        // read, 2 & 3 = 2, so the missing-field error is thrown.
        if (3 == (i & 3)) {
            this.id = str;
            this.name = str2;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 3, RelyingPartyInfoSerializer.instance.getDescriptor());
            throw null;
        }
    }

    /**
     * Rejects null id or name through Kotlin's parameter checks before storing them.
     */
    public RelyingPartyInfo(String str, String str2) {
        Intrinsics.checkNotNullParameter(str, "id");
        Intrinsics.checkNotNullParameter(str2, "name");
        this.id = str;
        this.name = str2;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RelyingPartyInfo)) {
            return false;
        }
        RelyingPartyInfo relyingPartyInfo = (RelyingPartyInfo) obj;
        return Intrinsics.areEqual(this.id, relyingPartyInfo.id) && Intrinsics.areEqual(this.name, relyingPartyInfo.name);
    }

    public final int hashCode() {
        // Same as 31 * id.hashCode() + name.hashCode() with int wrap-around, which is consistent
        // with equals.
        return this.name.hashCode() + (this.id.hashCode() * 31);
    }

    public final String toString() {
        return "RelyingPartyInfo(id=" + this.id + ", name=" + this.name + ")";
    }
}
