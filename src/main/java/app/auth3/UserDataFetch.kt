/*
 * Replies with the current user as a map without calling getSession first, or with USER_NOT_FOUND
 * when there is no user.
 */
package app.auth3

import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder
import channel.sendError
import channel.sendSuccess

suspend fun fetchUserData(callback: MethodChannel.Result) {
    try {
        val user = PrivyHolder.privy.getUser()
        if (user != null) {
            val userMap = PrivyHolder.userToMap(user)
            sendSuccess(callback, userMap)
        } else {
            sendError(callback, "USER_NOT_FOUND", "User is not authenticated", null)
        }
    } catch (e: Exception) {
        // Thrown errors use a different code than the missing-user case.
        sendError(callback, "GET_USER_DATA_ERROR", e.message, null)
    }
}
