/*
 * Wraps one decoded `eth_signTransaction` payload in data, and bases equality and toString on that
 * payload. EthereumSignTransactionSerializer.deserialize builds instances through the constructor
 * and passes a seen bitmask, which must have bit 0 set.
 */
package app.wallet.request;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

import wallet.ethereum.rpc.WalletApiEthereumSignTransactionRpcResponseData;

/**
 * An RPC `eth_signTransaction` request.
 */
@Serializable
public final class EthereumSignTransactionRequest extends RpcRequest {
    /**
     * serializer() on Companion returns EthereumSignTransactionSerializer.INSTANCE.
     */
    public static final EthereumSignTransactionSerializerFactory Companion = new EthereumSignTransactionSerializerFactory();
    
    /**
     * The request data.
     */
    public final WalletApiEthereumSignTransactionRpcResponseData data;
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof EthereumSignTransactionRequest)) {
            return false;
        }
        EthereumSignTransactionRequest other = (EthereumSignTransactionRequest) o;
        // Intrinsics.areEqual is null-safe and otherwise falls back to data.equals.
        if (!Intrinsics.areEqual(data, other.data)) {
            return false;
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // The hash is taken from data.signedTransaction, not from data itself; equal requests still
        // need equal signedTransaction hashes.
        return data.signedTransaction.hashCode();
    }
    
    @Override
    public final String toString() {
        return "EthereumSignTransaction(data=" + data + ")";
    }
    
    public EthereumSignTransactionRequest(int seen0, WalletApiEthereumSignTransactionRpcResponseData data) {
        super();
        // Bit 0 of seen0 records that "data" was decoded, so seen0 = 0 throws here and seen0 = 1
        // passes. The check does not test data itself for null.
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, EthereumSignTransactionSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.data = data;
    }
}
