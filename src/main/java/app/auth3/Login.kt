/*
 * Logs in with a one-time code and replies to the Flutter call with the user as a map, or with
 * LOGIN_ERROR.
 */
package app.auth3

import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder
import channel.sendError
import channel.sendSuccess

suspend fun login(code: String, phoneNumber: String?, callback: MethodChannel.Result) {
    try {
        val result = PrivyHolder.privy.otpAuthenticator.login(code, phoneNumber)

        // Returning early here means getOrThrow below only runs on success.
        result.exceptionOrNull()?.let {
            sendError(callback, "LOGIN_ERROR", it.message, null)
            return
        }

        val userData = result.getOrThrow()
        val userMap = PrivyHolder.userToMap(userData)
        sendSuccess(callback, userMap)
    } catch (e: Exception) {
        sendError(callback, "LOGIN_ERROR", e.message, null)
    }
}
