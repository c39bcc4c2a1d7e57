package app.auth3

import channel.MethodResult
import plugin.PrivyHolder
import results.sendError
import results.sendSuccess

suspend fun logout(callback: MethodResult) {
    try {
        val user = PrivyHolder.privy.getUser()

        // With no user there is nothing to end, so the caller still receives success with true.
        if (user != null) {
            PrivyHolder.privy.authSession.logout()
        }

        sendSuccess(callback, true)
    } catch (e: Exception) {
        sendError(callback, "LOGOUT_ERROR", e.message, null)
    }
}
