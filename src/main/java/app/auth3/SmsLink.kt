package app.auth3

import channel.MethodResult
import plugin.PrivyHolder
import results.sendError
import results.sendSuccess

suspend fun smsLink(phone: String, code: String, callback: MethodResult) {
    try {
        val result = PrivyHolder.privy.otpAuthenticator.signInWithEmail(phone, code)

        // Result failures are sent with SMS_LINK_ERROR and return, so getOrThrow only sees
        // success.
        result.exceptionOrNull()?.let {
            sendError(callback, "SMS_LINK_ERROR", it.message, null)
            return
        }

        val userData = result.getOrThrow()
        val userMap = PrivyHolder.userToMap(userData)
        sendSuccess(callback, userMap)
    } catch (e: Exception) {
        // The exception message may be null and is passed on unchanged.
        sendError(callback, "SMS_LINK_ERROR", e.message, null)
    }
}
