/*
 * Holds one OAuth linked account as OAuthAccountSerializer decodes it. The serializer collects the
 * fields and a seen mask, and the constructor turns that mask into a required subject and
 * defaulted timestamps. Equality, hashing and text use the same three fields in the same order, so
 * accounts with equal subject and timestamps compare and hash alike.
 */
package auth.session;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

/**
 * The LinkedAccount subtype for a generic OAuth provider. Only subject is required; the timestamps may be absent or
 * null.
 */
@Serializable
public final class OAuthAccount implements LinkedAccount {

    public static final OAuthAccountCompanion Companion = new OAuthAccountCompanion();

    public final String subject;

    public final Integer firstVerifiedAt;

    public final Integer latestVerifiedAt;

    /**
     * Requires bit 1 (subject). Bits 2 and 4 mark the timestamps; an absent one stays null.
     */
    public OAuthAccount(int seen, String subject, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        // throwMissingFieldException compares seen against the required mask 1. For example, seen
        // 6 lacks bit 1, so the call throws and names subject as missing, while seen 3 passes.
        if (1 != (seen & 1)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 1, OAuthAccountSerializer.INSTANCE.getDescriptor());
        }

        this.subject = subject;
        // An argument whose bit is clear is dropped. With seen 3 and a latest value of 5,
        // latestVerifiedAt is still null.
        this.firstVerifiedAt = (seen & 2) == 0 ? null : firstVerifiedAt;
        this.latestVerifiedAt = (seen & 4) == 0 ? null : latestVerifiedAt;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("OAuthAccount(subject=");
        builder.append(this.subject);
        builder.append(", firstVerifiedAt=");
        builder.append(this.firstVerifiedAt);
        builder.append(", latestVerifiedAt=");
        builder.append(this.latestVerifiedAt);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // The fields are combined with the multiplier 31, and a null counts as 0. Subject "a" with
        // both timestamps null gives (97*31)*31 = 93217.
        int hashCode = this.subject.hashCode() * 31;
        Integer first = this.firstVerifiedAt;
        int hashCode2 = (hashCode + (first == null ? 0 : first.hashCode())) * 31;
        Integer latest = this.latestVerifiedAt;
        return hashCode2 + (latest != null ? latest.hashCode() : 0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OAuthAccount)) {
            return false;
        }

        OAuthAccount that = (OAuthAccount) obj;

        // Intrinsics.areEqual treats two nulls as equal, so accounts that both lack a timestamp
        // can still be equal.
        if (!Intrinsics.areEqual(this.subject, that.subject)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.firstVerifiedAt, that.firstVerifiedAt)) {
            return false;
        }

        return Intrinsics.areEqual(this.latestVerifiedAt, that.latestVerifiedAt);
    }
}
