package app.auth3

import channel.sendError
import channel.sendSuccess
import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder.privy

/**
 * Updates the current user's email and reports `true` on success.
 */
internal suspend fun updateEmail(
    code: String,
    email: String,
    result: MethodChannel.Result,
) {
    try {
        // The code and the new email are passed through in order, and any failure or thrown exception
        // reports EMAIL_UPDATE_ERROR.
        val response = privy.authenticator.update(code, email)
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
