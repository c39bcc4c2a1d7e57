/*
 * Immutable Telegram account value: a required Telegram user id, an optional first name, last
 * name, username and photo URL, and two optional verification times; all seven fields decide
 * equals, hashCode and toString.
 */
package account.model;

import kotlin.jvm.internal.Intrinsics;

public final class TelegramAccount implements Account {
    public final Integer firstVerifiedAt;
    public final String firstName;
    public final String lastName;
    public final Integer latestVerifiedAt;
    public final String photoUrl;
    /**
     * Kept as a String, not a number.
     */
    public final String telegramUserId;
    public final String username;

    /**
     * Only telegramUserId is null-checked; the names, username, photo URL and times are stored as
     * given, nulls included.
     */
    public TelegramAccount(String telegramUserId, String firstName, String lastName, String username, String photoUrl, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        Intrinsics.checkNotNullParameter(telegramUserId, "telegramUserId");
        this.telegramUserId = telegramUserId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.username = username;
        this.photoUrl = photoUrl;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof TelegramAccount)) {
            return false;
        }
        TelegramAccount telegramAccount = (TelegramAccount) object;
        // Fields compare in order with areEqual, which treats two nulls as equal, and the first
        // mismatch returns false.
        if (!Intrinsics.areEqual(this.telegramUserId, telegramAccount.telegramUserId)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstName, telegramAccount.firstName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.lastName, telegramAccount.lastName)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, telegramAccount.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.photoUrl, telegramAccount.photoUrl)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstVerifiedAt, telegramAccount.firstVerifiedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latestVerifiedAt, telegramAccount.latestVerifiedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // telegramUserId is hashed without a guard because the constructor rules out null.
        int hash1 = this.telegramUserId.hashCode() * 31;
        int lastHash = 0;
        String firstName = this.firstName;
        // Each optional field adds its hash, or 0 when null, and then multiplies by 31; e.g. user
        // id "1" (49) and first name "a" (97) give hash2 = (49*31+97)*31 = 50096.
        int hash2 = (hash1 + (firstName == null ? 0 : firstName.hashCode())) * 31;
        String lastName = this.lastName;
        int hash3 = (hash2 + (lastName == null ? 0 : lastName.hashCode())) * 31;
        String username = this.username;
        int hash4 = (hash3 + (username == null ? 0 : username.hashCode())) * 31;
        String photoUrl = this.photoUrl;
        int hash5 = (hash4 + (photoUrl == null ? 0 : photoUrl.hashCode())) * 31;
        Integer firstVerifiedAt = this.firstVerifiedAt;
        int hash6 = (hash5 + (firstVerifiedAt == null ? 0 : firstVerifiedAt.hashCode())) * 31;
        Integer latestVerifiedAt = this.latestVerifiedAt;
        // latestVerifiedAt is added last, with no multiply after it; int arithmetic wraps
        // silently, so large sums overflow into negative hashes without error.
        if (latestVerifiedAt != null) {
            lastHash = latestVerifiedAt.hashCode();
        }
        return hash6 + lastHash;
    }

    @Override
    public final String toString() {
        // Null fields print as "null" through StringBuilder.
        StringBuilder builder = new StringBuilder("TelegramAccount(telegramUserId=").append(this.telegramUserId).append(", firstName=").append(this.firstName).append(", lastName=");
        builder.append(this.lastName).append(", username=").append(this.username).append(", photoUrl=");
        builder.append(this.photoUrl);
        builder.append(", firstVerifiedAt=");
        builder.append(this.firstVerifiedAt);
        builder.append(", latestVerifiedAt=");
        builder.append(this.latestVerifiedAt);
        builder.append(")");
        return builder.toString();
    }
}
