/*
 * Singleton marker for the sessions resource; its serializer comes from ResourceSupplier index 7
 * and is built lazily.
 */
package account.model;

/**
 * Resource object for {@code sessions}.
 */
public final class RefreshSessionResource {

    public static final RefreshSessionResource INSTANCE = new RefreshSessionResource();
    /**
     * In PUBLICATION lazy mode, the first stored value wins if several threads build it at once.
     */
    public static final Object lazySerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ResourceSupplier(7));

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof RefreshSessionResource)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1129392096;
    }

    @Override
    public String toString() {
        return "RefreshSessionResource";
    }
}
