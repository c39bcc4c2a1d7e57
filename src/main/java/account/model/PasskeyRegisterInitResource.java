/*
 * Singleton marker for passkeys/register/init, whose lazily made serializer comes from
 * ResourceSupplier index 5.
 */
package account.model;

/**
 * Resource object for {@code passkeys/register/init}.
 */
public final class PasskeyRegisterInitResource {

    public static final PasskeyRegisterInitResource INSTANCE = new PasskeyRegisterInitResource();
    /**
     * Index 5 selects the ObjectSerializer carrying the passkeys/register/init annotation; it is
     * created on first access only.
     */
    public static final Object lazySerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ResourceSupplier(5));

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof PasskeyRegisterInitResource)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -413961224;
    }

    @Override
    public String toString() {
        return "PasskeyRegisterInitResource";
    }
}
