/*
 * Submits a code with a phone number to the OTP authenticator's update call. It answers true on
 * success, or SMS_UPDATE_ERROR with the failure message otherwise.
 */
package app.auth3

import channel.sendError
import channel.sendSuccess
import holder.PrivyHolder
import io.flutter.plugin.common.MethodChannel

suspend fun smsUpdateCoroutine(
    code: String, phoneNumber: String, promise: MethodChannel.Result
) {
    try {
        PrivyHolder.privy.otpAuthenticator.update(code, phoneNumber).fold(
            onSuccess = { sendSuccess(promise, true) },
            onFailure = { failure -> sendError(promise, "SMS_UPDATE_ERROR", failure.message, null) }
        )
    } catch (error: Exception) {
        sendError(promise, "SMS_UPDATE_ERROR", error.message, null)
    }
}
