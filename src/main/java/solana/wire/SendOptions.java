/*
 * Plain value holder for send settings: skipPreflight, preflightCommitment, maxRetries and
 * minContextSlot, each boxed and nullable, so any of them may be left unset. The constructor
 * checks no field, and the class carries no @Serializable annotation or serializer. equals
 * compares all four fields null-safely with Intrinsics.areEqual, and hashCode folds them with
 * multiplier 31, counting null as 0.
 */
package solana.wire;

import kotlin.jvm.internal.Intrinsics;

public final class SendOptions {
    public final Boolean skipPreflight;
    public final String preflightCommitment;
    public final Integer maxRetries;
    public final Long minContextSlot;

    public SendOptions(Boolean skipPreflight, String preflightCommitment, Integer maxRetries, Long minContextSlot) {
        this.skipPreflight = skipPreflight;
        this.preflightCommitment = preflightCommitment;
        this.maxRetries = maxRetries;
        this.minContextSlot = minContextSlot;
    }

    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (!(object instanceof SendOptions)) {
            return false;
        }
        SendOptions other = (SendOptions) object;
        if (!Intrinsics.areEqual(this.skipPreflight, other.skipPreflight) || !Intrinsics.areEqual(this.preflightCommitment, other.preflightCommitment) || !Intrinsics.areEqual(this.maxRetries, other.maxRetries) || !Intrinsics.areEqual(this.minContextSlot, other.minContextSlot)) {
            return false;
        }
        return true;
    }

    public int hashCode() {
        int i = 0;
        Boolean bool = this.skipPreflight;
        // With all four fields null the result is ((0*31+0)*31+0)*31+0 = 0, so two fully empty
        // option sets hash alike and compare equal.
        int hashCode = (bool == null ? 0 : bool.hashCode()) * 31;
        String str = this.preflightCommitment;
        int hashCode2 = (hashCode + (str == null ? 0 : str.hashCode())) * 31;
        Integer num = this.maxRetries;
        int hashCode3 = (hashCode2 + (num == null ? 0 : num.hashCode())) * 31;
        Long l = this.minContextSlot;
        if (l != null) {
            i = l.hashCode();
        }
        return hashCode3 + i;
    }

    public String toString() {
        return "SendOptions(skipPreflight=" + this.skipPreflight + ", preflightCommitment=" + this.preflightCommitment + ", maxRetries=" + this.maxRetries + ", minContextSlot=" + this.minContextSlot + ")";
    }
}
