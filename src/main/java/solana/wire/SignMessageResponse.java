/*
 * Immutable holder for one signature string, serialized through SignMessageResponseSerializer. The
 * one-argument constructor rejects null with Intrinsics.checkNotNullParameter; the two-argument
 * one is the decode path and checks the seen-field mask instead. equals, hashCode and toString
 * depend on signature alone.
 */
package solana.wire;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class SignMessageResponse {
    public static final SignMessageResponseCompanion Companion = new SignMessageResponseCompanion();
    public final String signature;

    public SignMessageResponse(String signature) {
        Intrinsics.checkNotNullParameter(signature, "signature");
        this.signature = signature;
    }

    // Used by the generated serializer; fails when a required field was not decoded.
    public SignMessageResponse(String signature, int seenFields) {
        // Only bit 0 exists; a decoded object lacking signature has seenFields 0, and 0 & 1 != 1
        // raises MissingFieldException.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, SignMessageResponseSerializer.instance.getDescriptor());
            throw null;
        }
        this.signature = signature;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SignMessageResponse)) {
            return false;
        }
        SignMessageResponse other = (SignMessageResponse) object;
        if (Intrinsics.areEqual(this.signature, other.signature)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.signature.hashCode();
    }

    public String toString() {
        return new StringBuilder().append("SolanaSignMessageResponse(signature=").append(this.signature).append(")").toString();
    }
}
