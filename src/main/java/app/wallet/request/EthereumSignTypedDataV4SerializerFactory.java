/*
 * Supplies EthereumSignTypedDataV4Serializer.INSTANCE, the one shared serializer for
 * EthereumSignTypedDataV4Request.
 */
package app.wallet.request;

import kotlinx.serialization.KSerializer;

public final class EthereumSignTypedDataV4SerializerFactory {
    
    public final KSerializer serializer() {
        return EthereumSignTypedDataV4Serializer.INSTANCE;
    }
}
