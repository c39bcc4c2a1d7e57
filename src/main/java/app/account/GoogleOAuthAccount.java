/*
 * Immutable record of a Google sign-in identity. It holds a required subject and email, plus an
 * optional display name and first and latest verification stamps. Equality, hashing and the text
 * form use all five fields in the same order.
 */
package app.account;

import kotlin.jvm.internal.Intrinsics;

public final class GoogleOAuthAccount implements AccountDetails {
    public final String subject;
    public final String email;
    public final Integer firstVerifiedAt;
    public final Integer latestVerifiedAt;
    public final String name;

    /**
     * Subject and email are rejected when null. The name and both stamps may be null, and hashCode
     * then treats them as 0.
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
    public boolean equals(Object that) {
        if (this == that) {
            return true;
        }
        if (!(that instanceof GoogleOAuthAccount)) {
            return false;
        }
        GoogleOAuthAccount other = (GoogleOAuthAccount) that;
        // Every field must match through the null-safe areEqual, so a null name equals only
        // another null name.
        return Intrinsics.areEqual(this.subject, other.subject) && Intrinsics.areEqual(this.email, other.email) && Intrinsics.areEqual(this.name, other.name) && Intrinsics.areEqual(this.firstVerifiedAt, other.firstVerifiedAt) && Intrinsics.areEqual(this.latestVerifiedAt, other.latestVerifiedAt);
    }

    @Override
    public int hashCode() {
        int result = this.subject.hashCode();
        // result2 already includes the trailing *31 for the next field. For example, subject "a"
        // (97) and email "b" (98) give (97*31+98)*31 = 96255.
        int result2 = ((result * 31) + this.email.hashCode()) * 31;
        String str = this.name;
        int result3 = (result2 + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.firstVerifiedAt;
        Integer num2 = this.latestVerifiedAt;
        return ((result3 + (num == null ? 0 : num.hashCode())) * 31) + (num2 != null ? num2.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "GoogleOAuthAccount(subject=" + this.subject + ", email=" + this.email + ", name=" + this.name + ", firstVerifiedAt=" + this.firstVerifiedAt + ", latestVerifiedAt=" + this.latestVerifiedAt + ")";
    }
}
