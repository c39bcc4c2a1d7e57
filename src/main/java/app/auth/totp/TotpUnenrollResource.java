/*
 * A singleton marker value: equality, hash code and printed name are the same for every instance,
 * so INSTANCE represents the type.
 */
package app.auth.totp;

import account.model.ResourceSupplier;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class TotpUnenrollResource {
    public static final TotpUnenrollResource INSTANCE = new TotpUnenrollResource();
    /**
     * PUBLICATION mode allows concurrent initialisation attempts, but only the first published
     * value is kept and seen by every reader.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ResourceSupplier(21));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TotpUnenrollResource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 747623972;
    }

    @Override
    public final String toString() {
        return "TotpUnenrollResource";
    }
}
