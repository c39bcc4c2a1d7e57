/*
 * Stateless singleton whose instances all compare equal, with a fixed hash and name, plus a lazily
 * built value from ResourceSupplier(12).
 */
package app.auth.request;

import account.model.ResourceSupplier;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

public final class PasskeyMfaEnrollmentResource {
    public static final PasskeyMfaEnrollmentResource INSTANCE = new PasskeyMfaEnrollmentResource();
    /**
     * In PUBLICATION mode, concurrent first accesses may each run the supplier, but only one
     * result is published and kept.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ResourceSupplier(12));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasskeyMfaEnrollmentResource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash, consistent with equals treating every instance of this type as equal.
        return 45059488;
    }

    @Override
    public final String toString() {
        return "PasskeyMfaEnrollmentResource";
    }
}
