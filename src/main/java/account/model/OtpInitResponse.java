/*
 * Holds the required boolean success flag of an OTP init response, with equals, hashCode and
 * toString based on that flag; OtpInitResponseSerializer builds instances through the
 * mask-checking constructor.
 */
package account.model;

/**
 * Response of an OTP init request.
 */
@kotlinx.serialization.Serializable
public final class OtpInitResponse {

    public static final OtpInitResponseCompanion Companion = new OtpInitResponseCompanion();

    public final boolean success;

    public OtpInitResponse(int i, boolean z) {
        // i is the decoded-field mask; bit 0 clear means success was never read, and that throws
        // instead of defaulting to false.
        if (1 != (i & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(i, 1, OtpInitResponseSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.success = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof OtpInitResponse)) {
            return false;
        }
        OtpInitResponse other = (OtpInitResponse) obj;
        return this.success == other.success;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.success);
    }

    @Override
    public String toString() {
        return "OtpInitResponse(success=" + this.success + ")";
    }
}
