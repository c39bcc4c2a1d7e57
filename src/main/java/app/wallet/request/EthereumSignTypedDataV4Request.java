/*
 * Wraps one decoded `eth_signTypedData_v4` payload in data, and bases equality and toString on
 * that payload. EthereumSignTypedDataV4Serializer.deserialize builds instances through the
 * constructor and passes a seen bitmask, which must have bit 0 set.
 */
package app.wallet.request;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

import wallet.ethereum.rpc.WalletApiEthereumSignTypedDataV4RpcResponse;

/**
 * An RPC `eth_signTypedData_v4` request.
 */
@Serializable
public final class EthereumSignTypedDataV4Request extends RpcRequest {
    /**
     * serializer() on Companion returns EthereumSignTypedDataV4Serializer.INSTANCE.
     */
    public static final EthereumSignTypedDataV4SerializerFactory Companion = new EthereumSignTypedDataV4SerializerFactory();
    
    /**
     * The request data.
     */
    public final WalletApiEthereumSignTypedDataV4RpcResponse data;
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EthereumSignTypedDataV4Request)) {
            return false;
        }
        EthereumSignTypedDataV4Request other = (EthereumSignTypedDataV4Request) o;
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
        return "EthereumSignTypedDataV4(data=" + data + ")";
    }
    
    public EthereumSignTypedDataV4Request(int seen0, WalletApiEthereumSignTypedDataV4RpcResponse data) {
        super();
        // Bit 0 of seen0 records that "data" was decoded, so seen0 = 0 throws here and seen0 = 1
        // passes. The check does not test data itself for null.
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, EthereumSignTypedDataV4Serializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.data = data;
    }
}
