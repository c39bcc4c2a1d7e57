/*
 * Passes a code and phone number to otpAuthenticator.link and replies with the returned user as a
 * map, or with SMS_LINK_ERROR.
 */
package app.auth3

import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder
import channel.sendError
import channel.sendSuccess

/**
 * Unlike login, phoneNumber here is non-null.
 */
suspend fun smsLink(code: String, phoneNumber: String, callback: MethodChannel.Result) {
    try {
        val result = PrivyHolder.privy.otpAuthenticator.link(code, phoneNumber)

        // On failure this returns before getOrThrow.
        result.exceptionOrNull()?.let {
            sendError(callback, "SMS_LINK_ERROR", it.message, null)
            return
        }

        val userData = result.getOrThrow()
        val userMap = PrivyHolder.userToMap(userData)
        sendSuccess(callback, userMap)
    } catch (e: Exception) {
        sendError(callback, "SMS_LINK_ERROR", e.message, null)
    }
}
