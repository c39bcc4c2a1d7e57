/*
 * Field-less singleton resource: every instance equals INSTANCE, hashCode is a constant, and the
 * serializer is created lazily by a ResourceSupplier.
 */
package account.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SiweInitResource {

    public static final SiweInitResource INSTANCE = new SiweInitResource();

    /**
     * PUBLICATION lets concurrent first readers race to build the value, but only one result is
     * kept.
     */
    public static final Object serializerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            new ResourceSupplier(9)
    );

    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SiweInitResource)) return false;
        return true;
    }

    public final int hashCode() {
        return 686989305;
    }

    public final String toString() {
        return "SiweInitResource";
    }
}
