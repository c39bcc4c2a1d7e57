package solana.wire;

import t4.a0_2;

@p4.g_2
public final class SignTransactionResponse {
    /**
     * Single companion exposing the serializer.
     */
    public static final SignTransactionResponseCompanion Companion = new SignTransactionResponseCompanion();
    public final String signedTransaction;

    /**
     * Public constructor rejects a null signedTransaction, keeping hashCode free of null checks.
     */
    public SignTransactionResponse(String signedTransaction) {
        M3.i_2.e(signedTransaction, "signedTransaction");
        this.signedTransaction = signedTransaction;
    }

    // Used by the generated serializer; fails when a required field was not decoded.
    public SignTransactionResponse(String signedTransaction, int seenFields) {
        // Only bit 0 matters: a decoded signedTransaction. Otherwise the helper reports the
        // missing field and the throw is unreachable.
        if (1 != (seenFields & 1)) {
            a0_2.l(seenFields, 1, SignTransactionResponseSerializer.instance.e());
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
        if (M3.i_2.a(this.signedTransaction, other.signedTransaction)) {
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
