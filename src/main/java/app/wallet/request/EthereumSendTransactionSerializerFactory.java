/*
 * Supplies EthereumSendTransactionSerializer.INSTANCE, the one shared serializer for
 * EthereumSendTransactionRequest.
 */
package app.wallet.request;

import kotlinx.serialization.KSerializer;

public final class EthereumSendTransactionSerializerFactory {
    
    public final KSerializer serializer() {
        return EthereumSendTransactionSerializer.INSTANCE;
    }
}
