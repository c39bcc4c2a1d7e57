/*
 * A field-less singleton marker type, shared as INSTANCE, whose equals, hashCode and toString
 * depend only on its class.
 */
package app.auth.totp;

import account.model.ResourceSupplier;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class TotpVerifyResource {
    public static final TotpVerifyResource INSTANCE = new TotpVerifyResource();
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ResourceSupplier(22));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality ignores identity beyond the type check, consistent with the constant hash code.
        if (!(obj instanceof TotpVerifyResource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -774214178;
    }

    @Override
    public final String toString() {
        return "TotpVerifyResource";
    }
}
