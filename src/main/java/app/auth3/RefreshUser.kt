/*
 * Calls getSession on the signed-in user, then reads the user again and replies with it as a map.
 * A missing user gives USER_NOT_FOUND, and a failed session gives REFRESH_USER_ERROR.
 */
package app.auth3

import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder
import channel.sendError
import channel.sendSuccess

suspend fun refreshUser(callback: MethodChannel.Result) {
    try {
        val user = PrivyHolder.privy.getUser()
        if (user == null) {
            sendError(callback, "USER_NOT_FOUND", "User is not authenticated", null)
            return
        }

        val sessionResult = user.getSession()
        sessionResult.exceptionOrNull()?.let { error ->
            sendError(callback, "REFRESH_USER_ERROR", error.message, null)
            return
        }

        // Reading the user again after getSession means the reply is built from state fetched
        // after that call.
        val refreshed = PrivyHolder.privy.getUser()
        if (refreshed != null) {
            val userMap = PrivyHolder.userToMap(refreshed)
            sendSuccess(callback, userMap)
        } else {
            sendError(callback, "USER_NOT_FOUND", "User is not authenticated", null)
        }
    } catch (e: Exception) {
        sendError(callback, "REFRESH_USER_ERROR", e.message, null)
    }
}
