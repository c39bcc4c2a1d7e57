/*
 * A singleton marker type whose equality, constant hash code and fixed name depend only on the
 * class, with INSTANCE as the value to share.
 */
package app.auth.sms;

import account.model.ResourceSupplier;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SmsMfaInitResource {
    public static final SmsMfaInitResource INSTANCE = new SmsMfaInitResource();
    /**
     * The lazy may run the supplier on several threads at once; only the first published result is
     * kept and returned to all.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ResourceSupplier(16));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmsMfaInitResource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1237193933;
    }

    @Override
    public final String toString() {
        return "SmsMfaInitResource";
    }
}
