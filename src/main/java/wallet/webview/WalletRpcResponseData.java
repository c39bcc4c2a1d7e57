/*
 * Pairs a wallet address with a nested WalletRpcResponse. A static descriptor declares both
 * elements as required, and the mask constructor uses it to report whichever one is missing.
 * Equality, hashing and the string form use both fields, delegating to WalletRpcResponse for the
 * nested part. The type parameter T appears in no field.
 */
package wallet.webview;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

@Serializable
public final class WalletRpcResponseData<T> {
    public static final WalletRpcResponseDataCompanion Companion = new WalletRpcResponseDataCompanion();
    /**
     * Created without an owning serializer; here it serves only to name missing fields.
     */
    public static final PluginGeneratedSerialDescriptor descriptor;
    public final String address;
    public final WalletRpcResponse response;

    static {
        // address takes index 0 and response index 1, which are the bit positions the constructor
        // tests.
        PluginGeneratedSerialDescriptor xs = new PluginGeneratedSerialDescriptor("io.privy.wallet.webview.WalletRpcResponseData", null, 2);
        xs.addElement("address", false);
        xs.addElement("response", false);
        descriptor = xs;
    }

    public WalletRpcResponseData(int mask, String address, WalletRpcResponse response) {
        // For example, a mask of 1 (address only) gives 1 & 3 = 1, which is not 3, so the helper
        // throws and reports response as missing.
        if (3 != (mask & 3)) {
            // a required field is missing; the helper always throws
            PluginExceptionsKt.throwMissingFieldException(mask, 3, descriptor);
            throw null;
        }
        this.address = address;
        this.response = response;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof WalletRpcResponseData)) return false;

        WalletRpcResponseData other = (WalletRpcResponseData) o;

        if (!Intrinsics.areEqual(this.address, other.address)) return false;
        // The nested response is compared with WalletRpcResponse.equals, which looks at its method
        // and payload.
        if (!Intrinsics.areEqual(this.response, other.response)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        int result = this.address.hashCode();
        // With address hash a and nested hash r, the result is a * 31 + r, where r is m * 31 + d
        // from WalletRpcResponse.
        result = result * 31 + this.response.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "WalletRpcResponseData(address=" + this.address + ", response=" + this.response + ")";
    }
}
