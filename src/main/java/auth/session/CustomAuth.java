/*
 * Holds one linked account identified by a custom user id, with nullable first and latest
 * verification times, as an immutable LinkedAccount value that CustomAuthSerializer builds during
 * decoding. The constructor takes a bit mask of decoded elements and raises the missing-field
 * exception if any of the three bits is absent. equals, hashCode and toString all cover the same
 * three fields in the same order.
 */
package auth.session;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class CustomAuth implements LinkedAccount {

    public static final CustomAuthCompanion Companion = new CustomAuthCompanion();

    public final String customUserId;

    public final Integer firstVerifiedAt;

    public final Integer latestVerifiedAt;

    /**
     * seen carries one bit per decoded element: 1 for custom_user_id, 2 for first_verified_at and
     * 4 for latest_verified_at. For example, seen 5 gives 5 & 7 = 5, which is not 7, so the
     * exception is raised.
     */
    public CustomAuth(int seen, String customUserId, Integer firstVerifiedAt, Integer latestVerifiedAt) {
        if (7 != (seen & 7)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 7, CustomAuthSerializer.INSTANCE.getDescriptor());
        }

        this.customUserId = customUserId;
        this.firstVerifiedAt = firstVerifiedAt;
        this.latestVerifiedAt = latestVerifiedAt;
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("CustomAuth(customUserId=");
        builder.append(this.customUserId);
        builder.append(", firstVerifiedAt=");
        builder.append(this.firstVerifiedAt);
        builder.append(", latestVerifiedAt=");
        builder.append(this.latestVerifiedAt);
        builder.append(")");
        return builder.toString();
    }

    @Override
    public final int hashCode() {
        // customUserId is expected to be non-null here. Each null Integer contributes 0, and every
        // step multiplies the running value by 31.
        int hashCode = this.customUserId.hashCode() * 31;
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
        if (!(obj instanceof CustomAuth)) {
            return false;
        }

        CustomAuth that = (CustomAuth) obj;

        if (!Intrinsics.areEqual(this.customUserId, that.customUserId)) {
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
