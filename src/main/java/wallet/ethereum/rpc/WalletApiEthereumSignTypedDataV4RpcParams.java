/*
 * Wraps TypedData as the parameter of a typed-data (v4) signing call. Equality, hashing and
 * toString forward to that TypedData. Callers use the one-argument constructor.
 * WalletApiEthereumSignTypedDataV4RpcParamsSerializer.deserialize uses the mask-first constructor,
 * which throws when typed_data was not decoded.
 */
package wallet.ethereum.rpc;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class WalletApiEthereumSignTypedDataV4RpcParams {
    public static final WalletApiEthereumSignTypedDataV4RpcParamsCompanion Companion = new WalletApiEthereumSignTypedDataV4RpcParamsCompanion();
    public final TypedData typedData;

    public WalletApiEthereumSignTypedDataV4RpcParams(TypedData typedData) {
        this.typedData = typedData;
    }

    /**
     * Uses Intrinsics.areEqual on typedData, so equality is whatever TypedData defines.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WalletApiEthereumSignTypedDataV4RpcParams)) return false;
        WalletApiEthereumSignTypedDataV4RpcParams that = (WalletApiEthereumSignTypedDataV4RpcParams) other;
        if (!Intrinsics.areEqual(this.typedData, that.typedData)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Forwards to typedData's hash to agree with equals.
        return this.typedData.hashCode();
    }

    @Override
    public final String toString() {
        return "WalletApiEthereumSignTypedDataV4RpcParams(typedData=" + this.typedData + ")";
    }

    /**
     * Bit 0 of seen marks a decoded typed_data element. If it is clear, a missing-field exception
     * built from the serializer's descriptor is thrown.
     */
    public WalletApiEthereumSignTypedDataV4RpcParams(int seen, TypedData typedData) {
        if ((seen & 1) == 0) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, WalletApiEthereumSignTypedDataV4RpcParamsSerializer.instance.getDescriptor());
            throw null;
        }
        this.typedData = typedData;
    }
}
