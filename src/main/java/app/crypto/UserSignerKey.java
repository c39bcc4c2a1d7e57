/*
 * Immutable value that pairs a Base64 private key string with its expiry in milliseconds. Equality
 * and hashing both use the two fields.
 */
package app.crypto;

import kotlin.jvm.internal.Intrinsics;

public final class UserSignerKey {
    /**
     * Base64-encoded private key.
     */
    public final String privateKeyBase64;

    /**
     * Expiry time in milliseconds.
     */
    public final long expiresAtMs;

    public UserSignerKey(String privateKeyBase64, long expiresAtMs) {
        this.privateKeyBase64 = privateKeyBase64;
        this.expiresAtMs = expiresAtMs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof UserSignerKey)) {
                return false;
            } else {
                // Intrinsics.areEqual counts two null keys as equal and otherwise uses
                // String.equals.
                if (!Intrinsics.areEqual(this.privateKeyBase64, ((UserSignerKey) other).privateKeyBase64)) {
                    return false;
                }

                return this.expiresAtMs == ((UserSignerKey) other).expiresAtMs;
            }
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        // The key hash is combined with the expiry hash. For example, key "a" (hash 97) with
        // expiry 1 gives 97 * 31 + 1 = 3008.
        int result = this.privateKeyBase64.hashCode() * 31 + Long.hashCode(this.expiresAtMs);
        return result;
    }

    @Override
    public final String toString() {
        return "UserSignerKey(privateKeyBase64=" + this.privateKeyBase64 + ", expiresAtMs=" + this.expiresAtMs + ")";
    }

}
