package wallet.ethereum.rpc;

import kotlin.jvm.internal.Intrinsics;

/**
 * CAIP-2 chain identifier such as "eip155:1". On the wire it is the plain string value.
 */
public final class Caip2 {
    public final String value;

    /**
     * The string is stored as given; its CAIP-2 format is not checked here.
     */
    public Caip2(String value) {
        this.value = value;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Caip2)) return false;
        // Comparison is exact and case-sensitive, so "eip155:1" and "EIP155:1" differ.
        return Intrinsics.areEqual(this.value, ((Caip2) other).value);
    }

    @Override
    public final int hashCode() {
        // Throws when value is null, like the callers that hash caip2.value directly.
        return this.value.hashCode();
    }

    @Override
    public final String toString() {
        return "Caip2(value=" + this.value + ")";
    }
}
