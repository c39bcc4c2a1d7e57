/*
 * Gives callers the single shared serializer for SolanaSignAndSendTransaction requests.
 */
package app.wallet.request;

import kotlinx.serialization.KSerializer;

public final class SolanaSignAndSendTransactionCompanion {
    public final KSerializer serializer() {
        return SolanaSignAndSendTransactionParamsSerializer.instance;
    }
}
