/*
 * A singleton marker value whose identity is its type: any instance equals any other, with a fixed
 * hash code and name.
 */
package app.auth.totp;

import account.model.ResourceSupplier;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class TotpEnrollResource {
    public static final TotpEnrollResource INSTANCE = new TotpEnrollResource();
    /**
     * The lazy may run the supplier more than once under contention; readers still all get the
     * first published result.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ResourceSupplier(19));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TotpEnrollResource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -464094965;
    }

    @Override
    public final String toString() {
        return "TotpEnrollResource";
    }
}
