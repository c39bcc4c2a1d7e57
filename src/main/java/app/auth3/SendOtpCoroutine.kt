/*
 * Asks the OTP authenticator to send a code to the phone number and answers true on success.
 */
package app.auth3

import channel.sendError
import channel.sendSuccess
import holder.PrivyHolder
import io.flutter.plugin.common.MethodChannel

suspend fun sendOtpCoroutine(
    phoneNumber: String, promise: MethodChannel.Result
) {
    try {
        val resultObj = PrivyHolder.privy.otpAuthenticator.sendCode(phoneNumber)
        resultObj.fold(
            onSuccess = { sendSuccess(promise, true) },
            onFailure = { failure -> sendError(promise, "SEND_OTP_ERROR", failure.message, null) }
        )
    } catch (error: Exception) {
        // Unlike the failed-result branch, this branch passes the thrown exception itself as the
        // error details.
        sendError(promise, "SEND_OTP_ERROR", error.message, error)
    }
}
