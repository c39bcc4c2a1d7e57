/*
 * Holds a single signature string as a payload record. The constructor is fed a presence mask and
 * refuses to build the object unless signature was decoded. equals, hashCode and toString depend
 * only on that string.
 */
package wallet.webview;

import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;

@Serializable
public final class SolanaSignMessageResponseData {
    public static final SolanaSignMessageResponseDataCompanion Companion = new SolanaSignMessageResponseDataCompanion();
    public final String signature;

    /**
     * Bit 0 is set when signature was read. A mask of 0, for example, fails the check and raises
     * the missing-field exception with the serializer's descriptor.
     */
    public SolanaSignMessageResponseData(String str, int i) {
        if (1 == (i & 1)) {
            this.signature = str;
        } else {
            PluginExceptionsKt.throwMissingFieldException(i, 1, SolanaSignMessageResponseDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SolanaSignMessageResponseData)) {
            return false;
        }
        return Intrinsics.areEqual(this.signature, ((SolanaSignMessageResponseData) obj).signature);
    }

    @Override
    public final int hashCode() {
        // signature must be non-null; decoded objects satisfy this because of the mask check and
        // the string decoder.
        return this.signature.hashCode();
    }

    public final String toString() {
        return "SolanaSignMessageResponseData(signature=" + this.signature + ")";
    }
}
