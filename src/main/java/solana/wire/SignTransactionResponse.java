/*
 * Immutable holder for one signedTransaction string, serialized through
 * SignTransactionResponseSerializer. The one-argument constructor rejects a null value with
 * Intrinsics.checkNotNullParameter; the two-argument constructor is the decode path and checks the
 * seen-field mask instead, so it takes whatever string the decoder produced. equals, hashCode and
 * toString depend on signedTransaction alone.
 */
package solana.wire;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.Serializable;

@Serializable
public final class SignTransactionResponse {
    public static final SignTransactionResponseCompanion Companion = new SignTransactionResponseCompanion();
    public final String signedTransaction;

    public SignTransactionResponse(String signedTransaction) {
        Intrinsics.checkNotNullParameter(signedTransaction, "signedTransaction");
        this.signedTransaction = signedTransaction;
    }

    // Used by the generated serializer; fails when a required field was not decoded.
    public SignTransactionResponse(String signedTransaction, int seenFields) {
        // Only bit 0 exists; decoding an object without signedTransaction leaves seenFields 0, and
        // 0 & 1 != 1 raises MissingFieldException with the serializer's descriptor.
        if (1 != (seenFields & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seenFields, 1, SignTransactionResponseSerializer.instance.getDescriptor());
            throw null;
        }
        this.signedTransaction = signedTransaction;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SignTransactionResponse)) {
            return false;
        }
        SignTransactionResponse other = (SignTransactionResponse) object;
        if (Intrinsics.areEqual(this.signedTransaction, other.signedTransaction)) {
            return true;
        }
        return false;
    }

    public int hashCode() {
        return this.signedTransaction.hashCode();
    }

    public String toString() {
        return new StringBuilder().append("SolanaSignTransactionResponse(signedTransaction=").append(this.signedTransaction).append(")").toString();
    }
}
