/*
 * Immutable account value holding a custom user id and two optional verification times, with
 * equality, hashing and text all built from these three fields.
 */
package account.model;

import kotlin.jvm.internal.Intrinsics;

public final class CustomAuthAccount implements Account {
    public final String customUserId;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;

    /**
     * customUserId must be non-null and Kotlin's Intrinsics checks this at once; both times may be
     * null.
     */
    public CustomAuthAccount(String customUserId, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        Intrinsics.checkNotNullParameter(customUserId, "customUserId");
        this.customUserId = customUserId;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof CustomAuthAccount)) {
            return false;
        }
        CustomAuthAccount customAuthAccount = (CustomAuthAccount) object;
        // Intrinsics.areEqual treats two nulls as equal, so accounts with both times unset compare
        // equal when their ids match.
        if (!Intrinsics.areEqual(this.customUserId, customAuthAccount.customUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstVerifiedAt, customAuthAccount.firstVerifiedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latestVerifiedAt, customAuthAccount.latestVerifiedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash follows the usual 31-multiplier chain over id, first time and latest time, with
        // null counting as 0; e.g. id "a" (97) with times 1 and 2 gives (97*31+1)*31+2 = 93250.
        int hash1 = this.customUserId.hashCode() * 31;
        Integer firstVerifiedAt = this.firstVerifiedAt;
        int lastHash = 0;
        int hash2 = (hash1 + (firstVerifiedAt == null ? 0 : firstVerifiedAt.hashCode())) * 31;
        Integer latestVerifiedAt = this.latestVerifiedAt;
        if (latestVerifiedAt != null) {
            lastHash = latestVerifiedAt.hashCode();
        }
        return hash2 + lastHash;
    }

    @Override
    public final String toString() {
        return "CustomAuth(customUserId=" + this.customUserId + ", firstVerifiedAt=" + this.firstVerifiedAt + ", latestVerifiedAt=" + this.latestVerifiedAt + ")";
    }
}
