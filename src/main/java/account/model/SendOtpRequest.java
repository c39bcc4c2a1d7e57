/*
 * Holds the single path string that fills the {otpTypeApiPath} part of the OTP init route.
 */
package account.model;

public final class SendOtpRequest {

    public final String otpTypeApiPath;

    public SendOtpRequest(String otpTypeApiPath, int seen) {
        // A mask of 0, as from empty input, means the path was never decoded.
        if (1 != (seen & 1)) {
            kotlinx.serialization.internal.PluginExceptionsKt.throwMissingFieldException(seen, 1, SendOtpResourceSerializer.INSTANCE.getDescriptor());
            throw null;
        } else {
            this.otpTypeApiPath = otpTypeApiPath;
        }
    }

    public SendOtpRequest(String otpTypeApiPath) {
        this.otpTypeApiPath = otpTypeApiPath;
    }
}
