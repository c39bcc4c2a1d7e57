/*
 * Immutable record of a Discord OAuth account: subject and username are required, email and both
 * verification times are optional, and every field takes part in equals, hashCode and toString.
 */
package account.model;

import kotlin.jvm.internal.Intrinsics;

public final class DiscordOAuthAccount implements Account {
    public final String subject;
    public final String username;
    public final String email;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;

    /**
     * Only subject and username are null-checked; a null in either throws from Intrinsics before
     * any field is set.
     */
    public DiscordOAuthAccount(String subject, String username, String email, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(username, "username");
        this.subject = subject;
        this.username = username;
        this.email = email;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof DiscordOAuthAccount)) {
            return false;
        }
        DiscordOAuthAccount discordOAuthAccount = (DiscordOAuthAccount) object;
        // Fields are compared in declaration order and the first mismatch returns false; areEqual
        // lets a null email or time match null.
        if (!Intrinsics.areEqual(this.subject, discordOAuthAccount.subject)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.username, discordOAuthAccount.username)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, discordOAuthAccount.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstVerifiedAt, discordOAuthAccount.firstVerifiedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latestVerifiedAt, discordOAuthAccount.latestVerifiedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // subject and username are hashed directly because the constructor rules out null for
        // them; email and the times use 0 for null.
        int hash1 = (this.subject.hashCode() * 31 + this.username.hashCode()) * 31;
        String email = this.email;
        int lastHash = 0;
        // Each step adds one field and then multiplies by 31, so swapping two values changes the
        // hash; e.g. subject "a" (97) and username "b" (98) with the rest null give (97*31+98)*31
        // = 96255, then 96255*31*31 = 92501055.
        int hash2 = (hash1 + (email == null ? 0 : email.hashCode())) * 31;
        Integer firstVerifiedAt = this.firstVerifiedAt;
        int hash3 = (hash2 + (firstVerifiedAt == null ? 0 : firstVerifiedAt.hashCode())) * 31;
        Integer latestVerifiedAt = this.latestVerifiedAt;
        if (latestVerifiedAt != null) {
            lastHash = latestVerifiedAt.hashCode();
        }
        return hash3 + lastHash;
    }

    @Override
    public final String toString() {
        // Null fields print as "null" because StringBuilder.append renders them that way.
        StringBuilder builder = new StringBuilder("DiscordOAuthAccount(subject=").append(this.subject).append(", username=").append(this.username).append(", email=");
        builder.append(this.email);
        builder.append(", firstVerifiedAt=");
        builder.append(this.firstVerifiedAt);
        builder.append(", latestVerifiedAt=");
        builder.append(this.latestVerifiedAt);
        builder.append(")");
        return builder.toString();
    }
}
