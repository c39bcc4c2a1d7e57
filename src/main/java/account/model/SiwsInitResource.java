/*
 * Singleton resource without fields whose serializer is made once on demand; equality depends only
 * on type.
 */
package account.model;

import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

public final class SiwsInitResource {

    public static final SiwsInitResource INSTANCE = new SiwsInitResource();

    public static final Object serializerLazy = LazyKt.lazy(
            LazyThreadSafetyMode.PUBLICATION,
            new ResourceSupplier(10)
    );

    /**
     * Any SiwsInitResource equals any other, which matches the constant hashCode below and lets a
     * second instance stand in for INSTANCE as a map key.
     */
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof SiwsInitResource)) return false;
        return true;
    }

    public final int hashCode() {
        return 874314503;
    }

    public final String toString() {
        return "SiwsInitResource";
    }
}
