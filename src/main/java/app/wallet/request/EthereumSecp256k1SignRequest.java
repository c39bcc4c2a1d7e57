/*
 * Wraps one decoded `secp256k1_sign` payload in data, and bases equality and toString on that
 * payload. EthereumSecp256k1SignSerializer.deserialize builds instances through the constructor
 * and passes a seen bitmask, which must have bit 0 set.
 */
package app.wallet.request;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

import wallet.ethereum.rpc.WalletApiEthereumSecp256k1SignRpcResponse;

/**
 * An RPC `secp256k1_sign` request.
 */
@Serializable
public final class EthereumSecp256k1SignRequest extends RpcRequest {
    /**
     * serializer() on Companion returns EthereumSecp256k1SignSerializer.INSTANCE.
     */
    public static final EthereumSecp256k1SignSerializerFactory Companion = new EthereumSecp256k1SignSerializerFactory();
    
    /**
     * The request data.
     */
    public final WalletApiEthereumSecp256k1SignRpcResponse data;
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EthereumSecp256k1SignRequest)) {
            return false;
        }
        EthereumSecp256k1SignRequest other = (EthereumSecp256k1SignRequest) o;
        // Intrinsics.areEqual is null-safe and otherwise falls back to data.equals.
        if (!Intrinsics.areEqual(data, other.data)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // The hash is taken from data.signature, not from data itself; equal requests still need
        // equal signature hashes.
        return data.signature.hashCode();
    }
    
    @Override
    public final String toString() {
        return "EthereumSecp256k1Sign(data=" + data + ")";
    }
    
    public EthereumSecp256k1SignRequest(int seen0, WalletApiEthereumSecp256k1SignRpcResponse data) {
        super();
        // Bit 0 of seen0 records that "data" was decoded, so seen0 = 0 throws here and seen0 = 1
        // passes. The check does not test data itself for null.
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, EthereumSecp256k1SignSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.data = data;
    }
}
