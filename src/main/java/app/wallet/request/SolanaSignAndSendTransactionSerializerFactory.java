/*
 * Supplies SolanaSignAndSendTransactionSerializer.INSTANCE, the one shared serializer for
 * SolanaSignAndSendTransactionRequest.
 */
package app.wallet.request;

import kotlinx.serialization.KSerializer;

public final class SolanaSignAndSendTransactionSerializerFactory {
    
    public final KSerializer serializer() {
        return SolanaSignAndSendTransactionSerializer.INSTANCE;
    }
}
