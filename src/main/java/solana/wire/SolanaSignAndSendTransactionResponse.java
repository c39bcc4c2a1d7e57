/*
 * Immutable pair of a transaction signature and a caip2 string, both checked non-null at
 * construction with Intrinsics.checkNotNullParameter. It has no @Serializable annotation or
 * companion serializer, and equals and hashCode cover both fields.
 */
package solana.wire;

import kotlin.jvm.internal.Intrinsics;

public final class SolanaSignAndSendTransactionResponse {
    public final String signature;
    public final String caip2;

    public SolanaSignAndSendTransactionResponse(String signature, String caip2) {
        Intrinsics.checkNotNullParameter(signature, "signature");
        Intrinsics.checkNotNullParameter(caip2, "caip2");
        this.signature = signature;
        this.caip2 = caip2;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SolanaSignAndSendTransactionResponse)) {
            return false;
        }
        SolanaSignAndSendTransactionResponse other = (SolanaSignAndSendTransactionResponse) object;
        if (!Intrinsics.areEqual(this.signature, other.signature) || !Intrinsics.areEqual(this.caip2, other.caip2)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        // Combines the two hashes with multiplier 31, signature first, so swapping the two values
        // changes the hash.
        return (this.signature.hashCode() * 31) + this.caip2.hashCode();
    }

    public String toString() {
        return "SolanaSignAndSendTransactionResponse(signature=" + this.signature + ", caip2=" + this.caip2 + ")";
    }
}
