/*
 * Records when a passkey was verified as a second factor, with value equality, hashing and text
 * based only on that time.
 */
package account.model;

/**
 * passkey MFA method of a User; two instances are equal when verifiedAt is equal.
 */
public final class PasskeyMfa implements MfaMethod {
    public final long verifiedAt;

    public PasskeyMfa(long verifiedAt) {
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
        // Any two instances with the same verifiedAt are equal, whatever else they came from.
        return other instanceof PasskeyMfa && this.verifiedAt == ((PasskeyMfa) other).verifiedAt;
    }

    @Override
    public final int hashCode() {
        // Hashes the same field equals compares, so equal instances hash alike.
        return Long.hashCode(this.verifiedAt);
    }

    @Override
    public final String toString() {
        return "PasskeyMfa(verifiedAt=" + this.verifiedAt + ")";
    }
}
