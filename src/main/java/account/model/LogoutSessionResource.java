/*
 * Singleton marker for the sessions/logout resource, whose serializer is created lazily by
 * ResourceSupplier index 0.
 */
package account.model;

/**
 * Resource object for {@code sessions/logout}.
 */
public final class LogoutSessionResource {
    public static final LogoutSessionResource INSTANCE = new LogoutSessionResource();
    /**
     * PUBLICATION mode may run the supplier on several threads at once, but only the first result
     * is published and kept.
     */
    public static final Object lazySerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ResourceSupplier(0));

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof LogoutSessionResource)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return -1948872893;
    }

    @Override
    public final String toString() {
        return "LogoutSessionResource";
    }
}
