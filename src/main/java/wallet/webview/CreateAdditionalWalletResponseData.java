/*
 * Wraps the address string returned when an additional wallet is created. It can only be built
 * through its mask constructor, which the serializer calls after decoding and which rejects the
 * call unless the address was read.
 */
package wallet.webview;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CreateAdditionalWalletResponseData {
    public static final CreateAdditionalWalletResponseDataCompanion Companion = new CreateAdditionalWalletResponseDataCompanion();
    public final String address;

    public CreateAdditionalWalletResponseData(String address, int mask) {
        // Bit 0 marks address. mask & 1 equals 1 only when the decoder saw that element; any even
        // mask throws.
        if (1 != (mask & 1)) {
            // a required field is missing; the helper always throws
            PluginExceptionsKt.throwMissingFieldException(mask, 1, CreateAdditionalWalletResponseDataSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.address = address;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof CreateAdditionalWalletResponseData)) return false;

        CreateAdditionalWalletResponseData other = (CreateAdditionalWalletResponseData) o;

        // The comparison is null-safe, so equality never throws here even for a null address.
        if (!Intrinsics.areEqual(this.address, other.address)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses only the address hash, matching equals, which compares only that field.
        int result = this.address.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "CreateAdditionalWalletResponseData(address=" + this.address + ")";
    }
}
