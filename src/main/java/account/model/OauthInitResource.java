/*
 * Singleton marker for the oauth/init resource; ResourceSupplier index 1 builds its
 * ObjectSerializer.
 */
package account.model;

/**
 * Resource object for {@code oauth/init}.
 */
public final class OauthInitResource {
    public static final OauthInitResource INSTANCE = new OauthInitResource();
    /**
     * Built on first access; the same serializer is returned on every later access.
     */
    public static final Object lazySerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ResourceSupplier(1));

    @Override
    public final boolean equals(Object o) {
        // Any OauthInitResource equals any other, matching the fixed hash code below.
        if (this == o) return true;
        if (!(o instanceof OauthInitResource)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        return 2050821982;
    }

    @Override
    public final String toString() {
        return "OauthInitResource";
    }
}
