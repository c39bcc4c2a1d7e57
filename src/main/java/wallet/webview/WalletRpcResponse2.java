/*
 * Holds the success reply to a wallet RPC request: the request id and a WalletRpcResponseData
 * whose payload type is T. A static descriptor named by the Rpc event string lists the two
 * required elements, id and data. The constructor takes a presence mask first and throws through
 * that descriptor unless both bits are set. Encoding and decoding are done by the per-payload
 * serializer from the companion.
 */
package wallet.webview;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Success reply to an RPC request: the request id and the wallet's {address, response} data.
 */
@Serializable
public final class WalletRpcResponse2<T> implements WalletResponse {
    public static final WalletRpcResponse2Companion Companion = new WalletRpcResponse2Companion();
    /**
     * Built once with no serializer attached, and used here only to describe the missing fields
     * when the constructor rejects a mask.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;
    public final String requestId;
    public final WalletRpcResponseData<T> data;

    static {
        // Its serial name and element names match the descriptor each WalletRpcResponseSerializer
        // builds for itself.
        PluginGeneratedSerialDescriptor xs = new PluginGeneratedSerialDescriptor(PrivyIFrameEvent.Rpc.event, null, 2);
        xs.addElement("id", false);
        xs.addElement("data", false);
        descriptor = xs;
    }

    /**
     * The value 3 means both id and data were present in the input.
     */
    public WalletRpcResponse2(int mask, String requestId, WalletRpcResponseData<T> data) {
        // Example: mask 1 means id arrived without data; 1 & 3 = 1, so it throws, while mask 3
        // constructs.
        if (3 != (mask & 3)) {
            // a required field is missing; the helper always throws
            PluginExceptionsKt.throwMissingFieldException(mask, 3, descriptor);
            throw null;
        }
        this.requestId = requestId;
        this.data = data;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WalletRpcResponse2)) return false;

        WalletRpcResponse2 other = (WalletRpcResponse2) o;

        // The type argument T plays no part; only the two field values are compared.
        if (!Intrinsics.areEqual(this.requestId, other.requestId)) return false;
        if (!Intrinsics.areEqual(this.data, other.data)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // result = 31 * requestId.hashCode() + data.hashCode(), matching the fields equals
        // compares.
        int result = this.requestId.hashCode();
        result = result * 31 + this.data.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "WalletRpcResponse2(requestId=" + this.requestId + ", data=" + this.data + ")";
    }
}
