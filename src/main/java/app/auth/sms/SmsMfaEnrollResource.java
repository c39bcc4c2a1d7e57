/*
 * A singleton marker value: INSTANCE is the shared object, and its equality, hash code and string
 * form come from the type alone, not from any field.
 */
package app.auth.sms;

import account.model.ResourceSupplier;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SmsMfaEnrollResource {
    public static final SmsMfaEnrollResource INSTANCE = new SmsMfaEnrollResource();
    /**
     * PUBLICATION mode lets racing threads each run the supplier, but every reader sees the one
     * result that was published first.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ResourceSupplier(15));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SmsMfaEnrollResource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 211821219;
    }

    @Override
    public final String toString() {
        return "SmsMfaEnrollResource";
    }
}
