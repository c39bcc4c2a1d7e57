/*
 * A field-less singleton marker: equals, hashCode and toString are fixed per type, and INSTANCE is
 * the value callers share.
 */
package app.auth.sms;

import account.model.ResourceSupplier;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SmsMfaVerifyResource {
    public static final SmsMfaVerifyResource INSTANCE = new SmsMfaVerifyResource();
    /**
     * Under PUBLICATION mode concurrent first reads may each build a value, but the lazy hands out
     * only the first one stored.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ResourceSupplier(18));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmsMfaVerifyResource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -98297994;
    }

    @Override
    public final String toString() {
        return "SmsMfaVerifyResource";
    }
}
