/*
 * Calls siwsService.unlinkAccount with the provider string and replies with the returned user as a
 * map, or with UNLINK_ERROR.
 */
package app.auth3

import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder
import channel.sendError
import channel.sendSuccess

suspend fun  unlinkAccount(provider: String, callback: MethodChannel.Result) {
    try {
        val result = PrivyHolder.privy.siwsService.unlinkAccount(provider)

        // Failed Results and thrown exceptions share UNLINK_ERROR, so the code alone can't tell
        // them apart.
        result.exceptionOrNull()?.let {
            sendError(callback, "UNLINK_ERROR", it.message, null)
            return
        }

        val userData = result.getOrThrow()
        val userMap = PrivyHolder.userToMap(userData)
        sendSuccess(callback, userMap)
    } catch (e: Exception) {
        sendError(callback, "UNLINK_ERROR", e.message, null)
    }
}
