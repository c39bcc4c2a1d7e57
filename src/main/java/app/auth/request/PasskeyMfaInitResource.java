/*
 * Stateless singleton whose instances all compare equal, carrying a lazily built value from
 * ResourceSupplier(13) and a fixed hash and name.
 */
package app.auth.request;

import account.model.ResourceSupplier;

import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

public final class PasskeyMfaInitResource {
    public static final PasskeyMfaInitResource INSTANCE = new PasskeyMfaInitResource();
    /**
     * The supplier runs on first access only. Under PUBLICATION, several threads may run it at
     * once, but all of them see the one published result.
     */
    public static final Object serializerLazy = LazyKt.lazy(LazyThreadSafetyMode.PUBLICATION, new ResourceSupplier(13));

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PasskeyMfaInitResource)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -354308564;
    }

    @Override
    public final String toString() {
        return "PasskeyMfaInitResource";
    }
}
