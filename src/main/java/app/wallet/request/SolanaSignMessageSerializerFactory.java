/*
 * Supplies SolanaSignMessageSerializer.INSTANCE, the one shared serializer for
 * SolanaSignMessageRequest.
 */
package app.wallet.request;

import kotlinx.serialization.KSerializer;

public final class SolanaSignMessageSerializerFactory {
    
    public final KSerializer serializer() {
        return SolanaSignMessageSerializer.INSTANCE;
    }
}
