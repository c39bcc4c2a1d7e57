/*
 * Value type for a TOTP second factor whose only data is verifiedAt, which drives equals, hashCode
 * and toString.
 */
package account.model;

/**
 * TOTP MFA method of a User; two instances are equal when verifiedAt is equal.
 */
public final class TotpMfa implements MfaMethod {
    public final long verifiedAt;

    public TotpMfa(long verifiedAt) {
        this.verifiedAt = verifiedAt;
    }

    @Override
    public final long getVerifiedAt() {
        return this.verifiedAt;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // The instanceof check means a TotpMfa never equals an SmsMfa with the same verifiedAt.
        return other instanceof TotpMfa && this.verifiedAt == ((TotpMfa) other).verifiedAt;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.verifiedAt);
    }

    @Override
    public final String toString() {
        return "TotpMfa(verifiedAt=" + this.verifiedAt + ")";
    }
}
