/*
 * Immutable record of a Telegram identity keyed by a required user id. It also holds an optional
 * first and last name, username, photo URL, and first and latest verification stamps. equals
 * checks the fields one at a time and returns false at the first mismatch. hashCode folds the same
 * seven fields in the same order, so equal records share a hash.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

public final class TelegramAccount implements AccountDetails {
    public final String telegramUserId;
    public final String firstName;
    public final String lastName;
    public final String username;
    public final String photoUrl;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;

    /**
     * Only telegramUserId is checked for null. The other six arguments may be null and are stored
     * as given.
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

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TelegramAccount)) {
            return false;
        } else {
            TelegramAccount that = (TelegramAccount)o;
            // The user id is compared first, so records for different users are rejected before
            // any optional field is read.
            if (!Intrinsics.areEqual(this.telegramUserId, ((TelegramAccount)o).telegramUserId)) {
                return false;
            } else if (!Intrinsics.areEqual(this.firstName, that.firstName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.lastName, that.lastName)) {
                return false;
            } else if (!Intrinsics.areEqual(this.username, that.username)) {
                return false;
            } else if (!Intrinsics.areEqual(this.photoUrl, that.photoUrl)) {
                return false;
            } else if (!Intrinsics.areEqual(this.firstVerifiedAt, that.firstVerifiedAt)) {
                return false;
            } else {
                return Intrinsics.areEqual(this.latestVerifiedAt, that.latestVerifiedAt);
            }
        }
    }

    public int hashCode() {
        int result = this.telegramUserId.hashCode();
        String str = this.firstName;
        // Each optional field adds 0 when null. For example, id "a" (97) with firstName "b" (98)
        // gives 97*31+98 = 3105 before lastName is folded in.
        int result1 = result * 31 + (str == null ? 0 : str.hashCode());
        str = this.lastName;
        result1 = result1 * 31 + (str == null ? 0 : str.hashCode());
        str = this.username;
        result1 = result1 * 31 + (str == null ? 0 : str.hashCode());
        str = this.photoUrl;
        result1 = result1 * 31 + (str == null ? 0 : str.hashCode());
        Integer num = this.firstVerifiedAt;
        result1 = result1 * 31 + (num == null ? 0 : num.hashCode());
        // The local num is reused for the second stamp after its earlier value has already been
        // folded into result1.
        num = this.latestVerifiedAt;
        return result1 * 31 + (num == null ? 0 : num.hashCode());
    }

    public String toString() {
        return "TelegramAccount(telegramUserId=" + this.telegramUserId + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", username=" + this.username + ", photoUrl=" + this.photoUrl + ", firstVerifiedAt=" + this.firstVerifiedAt + ", latestVerifiedAt=" + this.latestVerifiedAt + ")";
    }
}
