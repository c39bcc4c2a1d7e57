/*
 * Singleton marker for passkeys/register; ResourceSupplier index 6 builds its serializer.
 */
package account.model;

/**
 * Resource object for {@code passkeys/register}.
 */
public final class PasskeyRegisterResource {

    public static final PasskeyRegisterResource INSTANCE = new PasskeyRegisterResource();
    /**
     * Created on first read and reused after that.
     */
    public static final Object lazySerializer = kotlin.LazyKt.lazy(kotlin.LazyThreadSafetyMode.PUBLICATION, new ResourceSupplier(6));

    @Override
    public boolean equals(Object o) {
        // Any object of this class equals any other, consistent with the constant hashCode.
        if (this == o) return true;
        if (!(o instanceof PasskeyRegisterResource)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        return -303945784;
    }

    @Override
    public String toString() {
        return "PasskeyRegisterResource";
    }
}
