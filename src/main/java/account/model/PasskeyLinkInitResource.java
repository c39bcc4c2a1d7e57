/*
 * Singleton marker for passkeys/link/init, serialized through the object built by ResourceSupplier
 * index 3.
 */
package account.model;

/**
 * Resource object for {@code passkeys/link/init}.
 */
public final class PasskeyLinkInitResource {

    public static final PasskeyLinkInitResource INSTANCE = new PasskeyLinkInitResource();
    /**
     * Built lazily and stored once; under PUBLICATION, concurrent first reads may each run the
     * supplier, but all see one stored value.
     */
    public static final Object lazySerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ResourceSupplier(3));

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PasskeyLinkInitResource)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return 1328053839;
    }

    @Override
    public String toString() {
        return "PasskeyLinkInitResource";
    }
}
