/*
 * Singleton marker for passkeys/link, with its serializer built by ResourceSupplier index 4.
 */
package account.model;

/**
 * Resource object for {@code passkeys/link}.
 */
public final class PasskeyLinkResource {

    public static final PasskeyLinkResource INSTANCE = new PasskeyLinkResource();
    public static final Object lazySerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ResourceSupplier(4));

    @Override
    public boolean equals(Object o) {
        // Equality depends only on the type, so all instances compare equal and share the fixed
        // hash code.
        if (this == o) return true;
        if (!(o instanceof PasskeyLinkResource)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -1617955425;
    }

    @Override
    public String toString() {
        return "PasskeyLinkResource";
    }
}
