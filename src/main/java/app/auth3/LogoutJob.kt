/*
 * Logs out any current user, then replies true; a thrown exception becomes LOGOUT_ERROR.
 */
package app.auth3

import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder
import channel.sendError
import channel.sendSuccess

suspend fun logout(callback: MethodChannel.Result) {
    try {
        val user = PrivyHolder.privy.getUser()

        // With no user, logout is skipped but success is still sent.
        if (user != null) {
            PrivyHolder.privy.logout()
        }

        sendSuccess(callback, true)
    } catch (e: Exception) {
        sendError(callback, "LOGOUT_ERROR", e.message, null)
    }
}
