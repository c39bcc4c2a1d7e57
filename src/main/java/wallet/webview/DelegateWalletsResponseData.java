package wallet.webview;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * Reply data for the delegated-actions consent: whether it succeeded.
 */
@Serializable
public final class DelegateWalletsResponseData {
    /**
     * Required element; an instance exists only when the mask passed to the constructor shows it
     * was decoded.
     */
    public final boolean success;

    /**
     * Bit 0 of the mask records that success was decoded. Without it, construction throws.
     */
    public DelegateWalletsResponseData(boolean success, int mask) {
        if (1 != (mask & 1)) {
            // a required field is missing; the helper always throws
            PluginExceptionsKt.throwMissingFieldException(mask, 1, DelegateWalletsResponseDataSerializer.INSTANCE.getDescriptor());
            // Never reached, since the helper throws; it lets the compiler see that success is
            // always assigned.
            throw null;
        }
        this.success = success;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof DelegateWalletsResponseData)) return false;

        DelegateWalletsResponseData other = (DelegateWalletsResponseData) o;

        if (this.success != other.success) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Uses the only field compared in equals, so equal instances hash alike.
        int result = Boolean.hashCode(this.success);
        return result;
    }

    @Override
    public final String toString() {
        return "DelegateWalletsResponseData(success=" + this.success + ")";
    }
}
