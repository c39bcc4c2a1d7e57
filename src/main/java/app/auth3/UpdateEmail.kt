package app.auth3

import channel.sendError
import channel.sendSuccess
import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder.privy

/**
 * Updates the current user's email and reports `true` on success.
 */
internal suspend fun updateEmail(
    email: String,
    newEmail: String,
    result: MethodChannel.Result,
) {
    try {
        // Both email arguments are passed through in order, and any failure or thrown exception
        // reports EMAIL_UPDATE_ERROR.
        val response = privy.authenticator.verifyOtp(email, newEmail)
        response.fold(
            onSuccess = {
                sendSuccess(result, true)
            },
            onFailure = { e -> sendError(result, "EMAIL_UPDATE_ERROR", e.message, null) },
        )
    } catch (e: Exception) {
        sendError(result, "EMAIL_UPDATE_ERROR", e.message, null)
    }
}
