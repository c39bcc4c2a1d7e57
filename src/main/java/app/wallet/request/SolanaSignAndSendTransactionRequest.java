/*
 * Wraps one decoded `signAndSendTransaction` payload in data, and bases equality, hashing and
 * toString on that payload. SolanaSignAndSendTransactionSerializer.deserialize builds instances
 * through the constructor and passes a seen bitmask, which must have bit 0 set.
 */
package app.wallet.request;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

import solana.SolanaSignAndSendTransactionRpcResponse;

/**
 * An RPC `signAndSendTransaction` request.
 */
@Serializable
public final class SolanaSignAndSendTransactionRequest extends RpcRequest {
    /**
     * serializer() on Companion returns SolanaSignAndSendTransactionSerializer.INSTANCE.
     */
    public static final SolanaSignAndSendTransactionSerializerFactory Companion = new SolanaSignAndSendTransactionSerializerFactory();
    
    /**
     * The request data.
     */
    public final SolanaSignAndSendTransactionRpcResponse data;
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SolanaSignAndSendTransactionRequest)) {
            return false;
        }
        SolanaSignAndSendTransactionRequest other = (SolanaSignAndSendTransactionRequest) o;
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
        return "SolanaSignAndSendTransaction(data=" + data + ")";
    }
    
    public SolanaSignAndSendTransactionRequest(int seen0, SolanaSignAndSendTransactionRpcResponse data) {
        super();
        // Bit 0 of seen0 records that "data" was decoded, so seen0 = 0 throws here and seen0 = 1
        // passes. The check does not test data itself for null.
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, SolanaSignAndSendTransactionSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.data = data;
    }
}
