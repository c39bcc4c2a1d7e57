/*
 * Immutable Google OAuth account value: subject and email are required, name and the two
 * verification times are optional, and all five fields drive equals, hashCode and toString.
 */
package account.model;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleOAuthAccount implements Account {
    public final String email;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;
    public final String name;
    public final String subject;

    /**
     * subject and email are null-checked up front; a null in either throws before any field is
     * assigned.
     */
    public GoogleOAuthAccount(String subject, String email, String name, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(email, "email");
        this.subject = subject;
        this.email = email;
        this.name = name;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public final boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof GoogleOAuthAccount)) {
            return false;
        }
        GoogleOAuthAccount googleOAuthAccount = (GoogleOAuthAccount) object;
        // Fields are compared in the order subject, email, name, then the times; areEqual lets
        // null match null.
        if (!Intrinsics.areEqual(this.subject, googleOAuthAccount.subject)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.email, googleOAuthAccount.email)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.name, googleOAuthAccount.name)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.firstVerifiedAt, googleOAuthAccount.firstVerifiedAt)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.latestVerifiedAt, googleOAuthAccount.latestVerifiedAt)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // subject and email are hashed without a guard since the constructor rules out null; e.g.
        // "a" (97) and "b" (98) give (97*31+98)*31 = 96255.
        int hash1 = (this.subject.hashCode() * 31 + this.email.hashCode()) * 31;
        String name = this.name;
        int lastHash = 0;
        // name and the first time each add their hash, or 0 for null, and then multiply by 31; the
        // latest time is added last with no multiply.
        int hash2 = (hash1 + (name == null ? 0 : name.hashCode())) * 31;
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
        // A null name or time prints as "null" via StringBuilder.
        StringBuilder builder = new StringBuilder("GoogleOAuthAccount(subject=").append(this.subject).append(", email=").append(this.email).append(", name=");
        builder.append(this.name);
        builder.append(", firstVerifiedAt=");
        builder.append(this.firstVerifiedAt);
        builder.append(", latestVerifiedAt=");
        builder.append(this.latestVerifiedAt);
        builder.append(")");
        return builder.toString();
    }
}
