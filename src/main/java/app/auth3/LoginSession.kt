/*
 * Loads the user through parametersWithNonce and replies with the userToMap conversion, or with
 * LOGIN_ERROR and the failure's message.
 */
package app.auth3

import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder
import channel.sendError
import channel.sendSuccess

suspend fun LoginSession(
    result: MethodChannel.Result
) {
    try {
        PrivyHolder.privy.parametersWithNonce.loadUser()
            .onSuccess { currentUser ->
                sendSuccess(result, PrivyHolder.userToMap(currentUser))
            }
            .onFailure { err ->
                sendError(result, "LOGIN_ERROR", err.message, null)
            }
    } catch (e: Exception) {
        // A thrown exception gets the same LOGIN_ERROR code as a failed Result.
        sendError(
            result, "LOGIN_ERROR", e.message, null
        )
    }
}
