/*
 * Supplies EthereumSignTransactionSerializer.INSTANCE, the one shared serializer for
 * EthereumSignTransactionRequest.
 */
package app.wallet.request;

import kotlinx.serialization.KSerializer;

public final class EthereumSignTransactionSerializerFactory {
    
    public final KSerializer serializer() {
        return EthereumSignTransactionSerializer.INSTANCE;
    }
}
