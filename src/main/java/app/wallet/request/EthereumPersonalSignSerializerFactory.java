/*
 * Supplies EthereumPersonalSignSerializer.INSTANCE, the one shared serializer for
 * EthereumPersonalSignRequest.
 */
package app.wallet.request;

import kotlinx.serialization.KSerializer;

public final class EthereumPersonalSignSerializerFactory {
    
    public final KSerializer serializer() {
        return EthereumPersonalSignSerializer.INSTANCE;
    }
}
