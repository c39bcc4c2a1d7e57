/*
 * Singleton marker for passkeys/authenticate/init; its ObjectSerializer comes from
 * ResourceSupplier index 2 on first use of lazySerializer.
 */
package account.model;

/**
 * Resource object for {@code passkeys/authenticate/init}.
 */
public final class PasskeyAuthenticateInitResource {

    public static final PasskeyAuthenticateInitResource INSTANCE = new PasskeyAuthenticateInitResource();
    public static final Object lazySerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ResourceSupplier(2));

    @Override
    public boolean equals(Object o) {
        // Equality depends only on the type, so every instance of this class is equal, in line
        // with the constant hash code.
        if (this == o) return true;
        if (!(o instanceof PasskeyAuthenticateInitResource)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -430596694;
    }

    @Override
    public String toString() {
        return "PasskeyAuthenticateInitResource";
    }
}
