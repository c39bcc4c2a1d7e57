/*
 * Wraps one decoded `eth_sendTransaction` payload in data, and bases equality, hashing and
 * toString on that payload. EthereumSendTransactionSerializer.deserialize builds instances through
 * the constructor and passes a seen bitmask, which must have bit 0 set.
 */
package app.wallet.request;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

import wallet.ethereum.rpc.WalletApiEthereumSendTransactionRpcResponseData;

/**
 * An RPC `eth_sendTransaction` request.
 */
@Serializable
public final class EthereumSendTransactionRequest extends RpcRequest {
    /**
     * serializer() on Companion returns EthereumSendTransactionSerializer.INSTANCE.
     */
    public static final EthereumSendTransactionSerializerFactory Companion = new EthereumSendTransactionSerializerFactory();
    
    /**
     * The request data.
     */
    public final WalletApiEthereumSendTransactionRpcResponseData data;
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EthereumSendTransactionRequest)) {
            return false;
        }
        EthereumSendTransactionRequest other = (EthereumSendTransactionRequest) o;
        if (!Intrinsics.areEqual(data, other.data)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // Hashing data itself keeps hashCode in step with equals, which also compares data.
        return data.hashCode();
    }
    
    @Override
    public final String toString() {
        return "EthereumSendTransaction(data=" + data + ")";
    }
    
    public EthereumSendTransactionRequest(int seen0, WalletApiEthereumSendTransactionRpcResponseData data) {
        super();
        // Bit 0 of seen0 records that "data" was decoded, so seen0 = 0 throws here and seen0 = 1
        // passes. The check does not test data itself for null.
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, EthereumSendTransactionSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.data = data;
    }
}
