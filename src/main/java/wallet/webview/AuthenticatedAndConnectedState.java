/*
 * Holds an access token together with a wallet address as one immutable value. The constructor
 * rejects null for either argument. Equality, hashing and the string form all use both fields, in
 * the same order.
 */
package wallet.webview;

import kotlin.jvm.internal.Intrinsics;

public final class AuthenticatedAndConnectedState {
    public final String accessToken;
    public final String walletAddress;

    /**
     * Both arguments are checked before assignment, so an instance never holds a null field.
     * hashCode relies on that when it calls hashCode on each field directly.
     */
    public AuthenticatedAndConnectedState(String accessToken, String walletAddress) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(walletAddress, "walletAddress");
        this.accessToken = accessToken;
        this.walletAddress = walletAddress;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AuthenticatedAndConnectedState)) return false;

        AuthenticatedAndConnectedState other = (AuthenticatedAndConnectedState) o;

        if (!Intrinsics.areEqual(this.accessToken, other.accessToken)) return false;
        if (!Intrinsics.areEqual(this.walletAddress, other.walletAddress)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Combines the field hashes in the usual 31-multiplier way. With hashes 97 and 98 this
        // gives 97 * 31 + 98 = 3105; swapped it gives 98 * 31 + 97 = 3135, so the order of the
        // fields matters.
        int result = this.accessToken.hashCode();
        result = result * 31 + this.walletAddress.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "AuthenticatedAndConnectedState(accessToken=" + this.accessToken + ", walletAddress=" + this.walletAddress + ")";
    }
}
