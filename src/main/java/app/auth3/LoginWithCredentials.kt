package app.auth3

import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder
import channel.sendError
import channel.sendSuccess

/**
 * Signs in with the code and email; every failure, thrown or returned, replies LOGIN_ERROR
 * with its message.
 */
suspend fun LoginWithCredentials(
    code: String,
    email: String?,
    result: MethodChannel.Result
) {
    try {
        PrivyHolder.privy.authenticator.login(
            code,
            email
        )
            .onSuccess { currentUser ->
                sendSuccess(result, PrivyHolder.userToMap(currentUser))
            }
            .onFailure { err ->
                sendError(result, "LOGIN_ERROR", err.message, null)
            }
    } catch (e: Exception) {
        sendError(
            result, "LOGIN_ERROR", e.message, null
        )
    }
}
