/*
 * Immutable request holding one nullable relying party string, carried through the serializer in
 * this package. The constructor that takes a mask is the decoder's entry point and checks that the
 * key was present. The one-argument constructor builds a request directly in code.
 */
package app.auth.request;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;

@Serializable
public final class PasskeyMfaInitRequest {
    public static final PasskeyMfaInitRequestCompanion Companion = new PasskeyMfaInitRequestCompanion();
    public final String relyingParty;

    /**
     * Argument order is value then mask, the reverse of the two-field request constructors. For
     * example, i = 0 means no relying_party key was read.
     */
    public PasskeyMfaInitRequest(String str, int i) {
        // The single field is required, even though it may be null
        if (1 != (i & 1)) {
            PluginExceptionsKt.throwMissingFieldException(i, 1, PasskeyMfaInitRequestSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.relyingParty = str;
    }

    public PasskeyMfaInitRequest(String str) {
        this.relyingParty = str;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasskeyMfaInitRequest)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.relyingParty, ((PasskeyMfaInitRequest) obj).relyingParty)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        String str = this.relyingParty;
        // A null relying party hashes to 0, consistent with equals treating two nulls as equal.
        return str == null ? 0 : str.hashCode();
    }

    @Override
    public final String toString() {
        return "PasskeyMfaInitRequest(relyingParty=" + this.relyingParty + ")";
    }
}
