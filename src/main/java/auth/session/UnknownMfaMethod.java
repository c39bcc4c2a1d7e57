/*
 * MFA record that keeps only a type string. Equality, hashing and printing all depend on that
 * string, and the constructor accepts it only when the decoder's bitmask shows it was read.
 */
package auth.session;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class UnknownMfaMethod implements MfaMethod {

    public final String type;

    public static final UnknownMfaMethodCompanion Companion;

    static {
        Companion = new UnknownMfaMethodCompanion();
    }

    public String toString() {
        return "UnknownMfaMethod(type=" + this.type + ")";
    }

    @Override
    public int hashCode() {
        // Equal records hold equal type strings, so they hash alike through String.hashCode.
        return this.type.hashCode();
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        if (!(obj instanceof UnknownMfaMethod)) {
            return false;
        }
        // areEqual uses equals and treats two nulls as equal.
        if (!Intrinsics.areEqual(this.type, ((UnknownMfaMethod)obj).type)) {
            return false;
        }
        return true;
    }

    // seenMask has one bit per decoded field; the single field is required
    public UnknownMfaMethod(String type, int seenMask) {
        if((seenMask & 1) == 1) {
            this.type = type;
            return;
        }
        // Bit 0 clear means the type element was missing. This throws MissingFieldException from
        // UnknownMfaMethodSerializer's descriptor, so the null placeholder is never kept.
        PluginExceptionsKt.throwMissingFieldException(seenMask, 1, UnknownMfaMethodSerializer.INSTANCE.getDescriptor());
        throw null;
    }
}
