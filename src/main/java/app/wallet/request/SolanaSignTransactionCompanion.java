/*
 * Gives callers the single shared serializer for SolanaSignTransaction replies.
 */
package app.wallet.request;

import kotlinx.serialization.KSerializer;

public final class SolanaSignTransactionCompanion {
    public final KSerializer serializer() {
        return SolanaSignTransactionSerializer.instance;
    }
}
