/*
 * Pairs a type string with an int alg as an immutable value compared on both fields. The direct
 * constructor rejects a null type. The mask constructor, called by PubKeyCredParamSerializer2
 * after decoding, demands both fields.
 */
package passkey;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class PubKeyCredParam2 {
    public static final PubKeyCredParamCompanion2 Companion = new PubKeyCredParamCompanion2();
    public final int alg;
    public final String type;

    public PubKeyCredParam2(String str, int i) {
        Intrinsics.checkNotNullParameter(str, "type");
        this.type = str;
        this.alg = i;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PubKeyCredParam2)) {
            return false;
        }
        PubKeyCredParam2 pubKeyCredParam2 = (PubKeyCredParam2) obj;
        if (!Intrinsics.areEqual(this.type, pubKeyCredParam2.type) || this.alg != pubKeyCredParam2.alg) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // For alg = 0 the hash is just 31 times the type hash, since Integer.hashCode(0) is 0.
        return Integer.hashCode(this.alg) + (this.type.hashCode() * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("PubKeyCredParam(type=");
        sb.append(this.type);
        sb.append(", alg=");
        sb.append(this.alg);
        sb.append(")");
        return sb.toString();
    }

    /**
     * The arguments come in the order mask, alg, type, unlike the descriptor order of type then
     * alg. Bits 1 and 2 still mean type and alg, and any mask without both bits throws.
     */
    public PubKeyCredParam2(int i, int i2, String str) {
        if (3 != (i & 3)) {
            PluginExceptionsKt.throwMissingFieldException(i, 3, PubKeyCredParamSerializer2.INSTANCE.getDescriptor());
            throw null;
        }
        this.type = str;
        this.alg = i2;
    }
}
