/*
 * Value type for an SMS second factor whose only data is verifiedAt, which drives equals, hashCode
 * and toString.
 */
package account.model;

/**
 * SMS MFA method of a User; two instances are equal when verifiedAt is equal.
 */
public final class SmsMfa implements MfaMethod {
    public final long verifiedAt;

    public SmsMfa(long verifiedAt) {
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
        // The instanceof check means an SmsMfa never equals a TotpMfa with the same verifiedAt.
        return other instanceof SmsMfa && this.verifiedAt == ((SmsMfa) other).verifiedAt;
    }

    @Override
    public final int hashCode() {
        return Long.hashCode(this.verifiedAt);
    }

    @Override
    public final String toString() {
        return "SmsMfa(verifiedAt=" + this.verifiedAt + ")";
    }
}
