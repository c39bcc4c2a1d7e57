/*
 * Stateless singleton whose instances all compare equal, with a fixed hash and name, plus a lazily
 * built value from ResourceSupplier(14).
 */
package app.auth.request;

import account.model.ResourceSupplier;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

public final class PasskeyMfaVerifyResource {
    public static final PasskeyMfaVerifyResource INSTANCE = new PasskeyMfaVerifyResource();
    /**
     * In PUBLICATION mode, racing first accesses may each run the supplier, but only one result is
     * published and kept.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ResourceSupplier(14));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasskeyMfaVerifyResource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Constant hash, consistent with equals treating every instance of this type as equal.
        return -523840235;
    }

    @Override
    public final String toString() {
        return "PasskeyMfaVerifyResource";
    }
}
