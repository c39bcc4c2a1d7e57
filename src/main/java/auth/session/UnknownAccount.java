/*
 * Linked account record that keeps only a type string, with equality, hashing and printing based
 * on that string alone. Its constructor takes a bitmask and checks that the string was decoded.
 */
package auth.session;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class UnknownAccount implements LinkedAccount {

    public static final UnknownAccountCompanion Companion;

    public final String type;

    static {
        Companion = new UnknownAccountCompanion();
    }

    public String toString() {
        return "UnknownAccount(type=" + this.type + ")";
    }

    @Override
    public int hashCode() {
        // Equal objects share the same type string, so String.hashCode gives them equal hashes.
        return this.type.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownAccount)) {
            return false;
        }
        // areEqual compares with equals and treats two nulls as equal.
        if (!Intrinsics.areEqual(this.type, ((UnknownAccount)obj).type)) {
            return false;
        }
        return true;
    }

    // seenMask has one bit per decoded field; the single field is required
    public UnknownAccount(String type, int seenMask) {
        if((seenMask & 1) == 1) {
            this.type = type;
        }
        else {
            // A clear bit 0 means type was never decoded. This throws MissingFieldException, built
            // from UnknownAccountSerializer's descriptor, instead of storing a null.
            PluginExceptionsKt.throwMissingFieldException(seenMask, 1, UnknownAccountSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }
}
