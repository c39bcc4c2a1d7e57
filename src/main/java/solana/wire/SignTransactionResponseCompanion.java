package solana.wire;

import kotlinx.serialization.KSerializer;

public final class SignTransactionResponseCompanion {
    /**
     * Returns the singleton serializer for SignTransactionResponse.
     */
    public final KSerializer serializer() {
        return SignTransactionResponseSerializer.instance;
    }
}
