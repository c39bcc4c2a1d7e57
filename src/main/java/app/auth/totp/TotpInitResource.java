/*
 * A field-less singleton marker; INSTANCE is the shared value, and equality, hash code and string
 * form depend on the class alone.
 */
package app.auth.totp;

import account.model.ResourceSupplier;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class TotpInitResource {
    public static final TotpInitResource INSTANCE = new TotpInitResource();
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ResourceSupplier(20));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Any object of this class is equal to any other, matching the constant hash code below.
        if (!(obj instanceof TotpInitResource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 677831989;
    }

    @Override
    public final String toString() {
        return "TotpInitResource";
    }
}
