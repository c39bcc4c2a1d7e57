package app.auth3

import channel.sendError
import channel.sendSuccess
import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder.privy
import holder.PrivyHolder.toMap

/**
 * Runs the unlink call for the given email and reports the resulting user
 * as a map.
 */
internal suspend fun unlink(email: String, result: MethodChannel.Result) {
    // Reports the user from a successful response as a map, and any failure or exception as
    // UNLINK_ERROR.
    try {
        val response = privy.authenticator.unlink(email)
        response.fold(
            onSuccess = { sendSuccess(result, toMap(it)) },
            onFailure = { e -> sendError(result, "UNLINK_ERROR", e.message, null) },
        )
    } catch (e: Exception) {
        sendError(result, "UNLINK_ERROR", e.message, null)
    }
}
