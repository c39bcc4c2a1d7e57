package app.wallet.request;

import serialization.KSerializer;

import stdlib.Lazy;

/**
 * Returns the shared serializer taken from the lazy, so it is built only once.
 */
public final class WalletRequestSerializerFactory {
    
    public final KSerializer serializer() {
        return (KSerializer) ((Lazy) RpcRequest.serializerLazy).getValue();
    }
}
