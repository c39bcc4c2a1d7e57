package solana.wire;

public final class SignTransactionResponseCompanion {
    /**
     * Returns the singleton serializer for SignTransactionResponse.
     */
    public final p4.a_2 serializer() {
        return SignTransactionResponseSerializer.instance;
    }
}
