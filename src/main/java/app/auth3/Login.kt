package app.auth3

import channel.MethodResult
import plugin.PrivyHolder
import results.sendError
import results.sendSuccess

suspend fun login(email: String, password: String, callback: MethodResult) {
    try {
        val result = PrivyHolder.privy.otpAuthenticator.signInWithCredential(email, password)

        // A failed sign-in Result returns here, so getOrThrow below cannot throw.
        result.exceptionOrNull()?.let {
            sendError(callback, "LOGIN_ERROR", it.message, null)
            return
        }

        val userData = result.getOrThrow()
        val userMap = PrivyHolder.userToMap(userData)
        sendSuccess(callback, userMap)
    } catch (e: Exception) {
        // The exception message may be null and is forwarded unchanged.
        sendError(callback, "LOGIN_ERROR", e.message, null)
    }
}
