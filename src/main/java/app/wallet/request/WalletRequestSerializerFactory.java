/*
 * Returns the serializer held in RpcRequest.serializerLazy; Lazy.getValue computes it on the first
 * call and returns the cached value afterwards.
 */
package app.wallet.request;

import kotlinx.serialization.KSerializer;

import kotlin.Lazy;

public final class WalletRequestSerializerFactory {
    
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) RpcRequest.serializerLazy).getValue();
    }
}
