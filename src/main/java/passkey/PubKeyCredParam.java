/*
 * Serializable pair of a credential type string and an int alg. The only constructor is the
 * deserializing one, and it rejects input that lacks either property.
 */
package passkey;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class PubKeyCredParam {
    public static final PubKeyCredParamCompanion Companion = new PubKeyCredParamCompanion();
    public final String type;
    public final int alg;

    // Used by the deserializer; the bits of seen mark which properties were read.
    public PubKeyCredParam(int seen, int alg, String type) {
        super();
        // Mask 3 needs both bits: 1 for type and 2 for alg. For example, seen = 2 (only alg read)
        // gives 2 & 3 = 2, so the missing-field exception reports type.
        if ((3 != (seen & 3))) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, PubKeyCredParamSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = type;
        this.alg = alg;
    }

    @Override
    public String toString() {
        return "ApiPubKeyCredParam(type=" + this.type + ", alg=" + this.alg + ")";
    }

    @Override
    public int hashCode() {
        int typeHash = this.type.hashCode();
        // The hash is typeHash * 31 + alg, which stays consistent with equals comparing type and
        // alg.
        return typeHash * 31 + this.alg;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof PubKeyCredParam)) {
            return false;
        } else if (!Intrinsics.areEqual(this.type, ((PubKeyCredParam)other).type)) {
            return false;
        } else {
            return this.alg == ((PubKeyCredParam)other).alg;
        }
    }
}
