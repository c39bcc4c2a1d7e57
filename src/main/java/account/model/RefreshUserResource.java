/*
 * Field-less singleton resource whose serializer is created lazily on first use; all instances
 * compare equal.
 */
package account.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class RefreshUserResource {

    public static final RefreshUserResource INSTANCE = new RefreshUserResource();

    /**
     * PUBLICATION mode may run the supplier more than once under concurrent first access, but
     * every caller sees the first stored value.
     */
    public static final Object serializerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            new ResourceSupplier(8)
    );

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RefreshUserResource)) return false;
        return true;
    }

    public final int hashCode() {
        return 1220219677;
    }

    public final String toString() {
        return "RefreshUserResource";
    }
}
