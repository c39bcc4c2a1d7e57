/*
 * Supplies EthereumSecp256k1SignSerializer.INSTANCE, the one shared serializer for
 * EthereumSecp256k1SignRequest.
 */
package app.wallet.request;

import kotlinx.serialization.KSerializer;

public final class EthereumSecp256k1SignSerializerFactory {
    
    public final KSerializer serializer() {
        return EthereumSecp256k1SignSerializer.INSTANCE;
    }
}
