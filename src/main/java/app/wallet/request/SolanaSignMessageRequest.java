/*
 * Wraps one decoded `signMessage` payload in data, and bases equality and toString on that
 * payload. SolanaSignMessageSerializer.deserialize builds instances through the constructor and
 * passes a seen bitmask, which must have bit 0 set.
 */
package app.wallet.request;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.Serializable;

import kotlinx.serialization.internal.PluginExceptionsKt;

import solana.SolanaSignMessageRpcResponse;

/**
 * An RPC `signMessage` request.
 */
@Serializable
public final class SolanaSignMessageRequest extends RpcRequest {
    /**
     * serializer() on Companion returns SolanaSignMessageSerializer.INSTANCE.
     */
    public static final SolanaSignMessageSerializerFactory Companion = new SolanaSignMessageSerializerFactory();
    
    /**
     * The request data.
     */
    public final SolanaSignMessageRpcResponse data;
    
    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof SolanaSignMessageRequest)) {
            return false;
        }
        SolanaSignMessageRequest other = (SolanaSignMessageRequest) o;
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
        return "SolanaSignMessage(data=" + data + ")";
    }
    
    public SolanaSignMessageRequest(int seen0, SolanaSignMessageRpcResponse data) {
        super();
        // Bit 0 of seen0 records that "data" was decoded, so seen0 = 0 throws here and seen0 = 1
        // passes. The check does not test data itself for null.
        if (1 != (seen0 & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen0, 1, SolanaSignMessageSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.data = data;
    }
}
