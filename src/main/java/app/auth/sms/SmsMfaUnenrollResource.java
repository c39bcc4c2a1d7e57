/*
 * A singleton marker value: any two instances compare equal, hash alike and print as the class
 * name, so INSTANCE stands for the whole type.
 */
package app.auth.sms;

import account.model.ResourceSupplier;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SmsMfaUnenrollResource {
    public static final SmsMfaUnenrollResource INSTANCE = new SmsMfaUnenrollResource();
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ResourceSupplier(17));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality is by type only, which keeps equals consistent with the constant returned by
        // hashCode.
        if (!(obj instanceof SmsMfaUnenrollResource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return 1763015100;
    }

    @Override
    public final String toString() {
        return "SmsMfaUnenrollResource";
    }
}
