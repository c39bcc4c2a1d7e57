package wallet.ethereum.rpc;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.json.JsonObject;

/**
 * EIP-712 typed data of eth_signTypedData_v4: the type definitions, the primary type name, the
 * domain and the message. The JSON objects are kept as they were parsed.
 */
public final class TypedData {
    public final JsonObject types;
    public final String primaryType;
    public final JsonObject domain;
    public final JsonObject message;

    /**
     * Used by the serializer. Every bit of seen must be set (one per field); otherwise this
     * throws MissingFieldException naming the absent field.
     */
    public TypedData(int seen, JsonObject types, String primaryType, JsonObject domain, JsonObject message) {
        // 15 covers bits 0 to 3, one per field in element order. With "message" absent, seen is
        // 1|2|4 = 7, and 7 & 15 != 15, so the exception names "message".
        if ((seen & 15) != 15) {
            PluginExceptionsKt.throwMissingFieldException(seen, 15, TypedDataSerializer.instance.getDescriptor());
            // Never reached, because the call above always throws.
            throw null;
        }
        this.types = types;
        this.primaryType = primaryType;
        this.domain = domain;
        this.message = message;
    }

    public static KSerializer<TypedData> serializer() {
        return TypedDataSerializer.instance;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof TypedData)) return false;
        TypedData that = (TypedData) other;
        // JsonObject equality compares entries, so the key order of the input does not change the
        // result.
        if (!Intrinsics.areEqual(this.types, that.types)) return false;
        if (!Intrinsics.areEqual(this.primaryType, that.primaryType)) return false;
        if (!Intrinsics.areEqual(this.domain, that.domain)) return false;
        if (!Intrinsics.areEqual(this.message, that.message)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Fields are hashed without null checks, so a null field throws here.
        int result = this.types.hashCode();
        result = (result * 31) + this.primaryType.hashCode();
        result = (result * 31) + this.domain.hashCode();
        result = (result * 31) + this.message.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "TypedData(types=" + this.types
                + ", primaryType=" + this.primaryType
                + ", domain=" + this.domain
                + ", message=" + this.message + ")";
    }
}
