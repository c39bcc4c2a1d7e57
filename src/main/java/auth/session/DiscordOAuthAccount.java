/*
 * Holds one linked DiscordOAuthAccount as an immutable LinkedAccount: a subject and username, a
 * nullable email, and nullable first and latest verification times. DiscordOAuthAccountSerializer
 * decodes the five elements and passes a bit mask to the constructor, which raises the
 * missing-field exception unless every bit is set. equals, hashCode and toString cover all five
 * fields in declaration order.
 */
package auth.session;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class DiscordOAuthAccount implements LinkedAccount {

    public static final DiscordOAuthAccountCompanion Companion = new DiscordOAuthAccountCompanion();

    public final String subject;

    public final String username;

    public final String email;

    public final Integer firstVerifiedAt;

    public final Integer latestVerifiedAt;

    /**
     * Requires mask 31. A missing bit goes to PluginExceptionsKt.throwMissingFieldException with this type's descriptor.
     */
    public DiscordOAuthAccount(int seen, String subject, String username, String email, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        // The bits are 1 subject, 2 username, 4 email, 8 first_verified_at and 16
        // latest_verified_at. seen 15 lacks bit 16, so 15 & 31 = 15 fails, even though
        // latestVerifiedAt may hold null once its element has been decoded.
        if (31 != (seen & 31)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 31, DiscordOAuthAccountSerializer.INSTANCE.getDescriptor());
        }

        this.subject = subject;
        this.username = username;
        this.email = email;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("DiscordOAuthAccount(subject=").append(this.subject).append(", username=").append(this.username).append(", email=");
        builder.append(this.email);
        builder.append(", firstVerifiedAt=");
        builder.append(this.firstVerifiedAt);
        builder.append(", latestVerifiedAt=");
        builder.append(this.latestVerifiedAt);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // subject and username are hashed without null checks, since the serializer decodes them
        // as non-null string elements. email and both timestamps add 0 when null. Each fold
        // multiplies the running value by 31 before adding the next field.
        int combine = (this.subject.hashCode() * 31 + this.username.hashCode()) * 31;
        String email = this.email;
        int hashCode = (combine + (email == null ? 0 : email.hashCode())) * 31;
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
        if (!(obj instanceof DiscordOAuthAccount)) {
            return false;
        }

        DiscordOAuthAccount that = (DiscordOAuthAccount) obj;

        if (!Intrinsics.areEqual(this.subject, that.subject)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.username, that.username)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.email, that.email)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.firstVerifiedAt, that.firstVerifiedAt)) {
            return false;
        }

        if (!Intrinsics.areEqual(this.latestVerifiedAt, that.latestVerifiedAt)) {
            return false;
        }

        return true;
    }
}
