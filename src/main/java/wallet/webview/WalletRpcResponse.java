/*
 * Holds an RPC method name and an untyped payload. A static descriptor declares both as required,
 * and the mask constructor uses it to name any missing element. The type parameter T appears in no
 * field; the payload is stored as a plain Object. WalletRpcResponseData holds one of these as its
 * response element.
 */
package wallet.webview;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class WalletRpcResponse<T> {
    public static final WalletRpcResponseDataResponseCompanion Companion = new WalletRpcResponseDataResponseCompanion();
    /**
     * Built without an owning serializer and used here only for missing-field reporting.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;
    public final String method;
    public final Object data;

    static {
        // Element order fixes the indices: method is 0 and data is 1. Those indices match the mask
        // bits the constructor checks.
        PluginGeneratedSerialDescriptor xs = new PluginGeneratedSerialDescriptor("io.privy.wallet.webview.WalletRpcResponseData.Response", null, 2);
        xs.addElement("method", false);
        xs.addElement("data", false);
        descriptor = xs;
    }

    /**
     * The parameters come as data then method, while the element indices put method first, so
     * callers must follow this parameter order.
     */
    public WalletRpcResponse(int mask, Object data, String method) {
        // Both bits are required: bit 0 for method and bit 1 for data. For example, a mask of 2
        // gives 2 & 3 = 2, which is not 3, so the helper throws and names method as missing.
        if (3 != (mask & 3)) {
            // a required field is missing; the helper always throws
            PluginExceptionsKt.throwMissingFieldException(mask, 3, descriptor);
            throw null;
        }
        this.method = method;
        this.data = data;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WalletRpcResponse)) return false;

        WalletRpcResponse other = (WalletRpcResponse) o;

        // The comparisons are null-safe; the payload is compared through its own equals.
        if (!Intrinsics.areEqual(this.method, other.method)) return false;
        if (!Intrinsics.areEqual(this.data, other.data)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.method.hashCode();
        // With method hash m and payload hash d, the result is m * 31 + d.
        result = result * 31 + this.data.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "Response(method=" + this.method + ", data=" + this.data + ")";
    }
}
