/*
 * Asks the authenticator to email a one-time code and answers the Flutter channel with true, or
 * with SEND_OTP_ERROR and the failure's message.
 */
package app.auth3

import channel.sendError
import channel.sendSuccess
import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder.privy

/**
 * Sends an email OTP.
 * Reports `true` on success.
 */
internal suspend fun sendOtp(email: String, result: MethodChannel.Result) {
    try {
        val response = privy.authenticator.sendCode(email)
        response.fold(
            onSuccess = { sendSuccess(result, true) },
            onFailure = { e -> sendError(result, "SEND_OTP_ERROR", e.message, null) },
        )
    } catch (e: Exception) {
        // A thrown exception gets the same error code as a failed Result.
        sendError(result, "SEND_OTP_ERROR", e.message, null)
    }
}
