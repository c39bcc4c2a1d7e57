/*
 * Immutable MFA record holding one verification timestamp, built by PasskeySerializer with a
 * bitmask that proves the timestamp was decoded.
 */
package auth.session;

import kotlinx.serialization.Serializable;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class Passkey implements MfaMethod {

    public final long verifiedAt;

    public static final PasskeyCompanion Companion;

    static {
        Companion = new PasskeyCompanion();
    }

    public String toString() {
        return "Passkey(verifiedAt=" + this.verifiedAt + ")";
    }

    @Override
    public int hashCode() {
        // Long.hashCode folds the high half into the low half, so verifiedAt 5 hashes to 5.
        return Long.hashCode(this.verifiedAt);
    }

    @Override
    public boolean equals(Object obj) {
        if(this == obj) {
            return true;
        }
        // The exact-type check keeps a Passkey and an Sms with the same timestamp unequal.
        if (!(obj instanceof Passkey)) {
            return false;
        }
        return this.verifiedAt == ((Passkey)obj).verifiedAt;
    }

    // seenMask has one bit per decoded field; the single field is required
    public Passkey(long verifiedAt, int seenMask) {
        if((seenMask & 1) == 1) {
            this.verifiedAt = verifiedAt;
            return;
        }
        // A mask of 0 means verified_at never appeared. This throws MissingFieldException naming
        // that element, so the serializer's zero placeholder never becomes an object.
        PluginExceptionsKt.throwMissingFieldException(seenMask, 1, PasskeySerializer.INSTANCE.getDescriptor());
        throw null;
    }
}
