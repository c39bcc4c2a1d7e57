/*
 * Asks the current user's SMS manager to send a code to the given phone number and answers the
 * channel call with true once sending succeeds, or with an error code that falls back to
 * MFA_SMS_ERROR.
 */
package app.auth3

import a.errorCode
import channel.sendError
import channel.sendSuccess
import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder.privy

/**
 * Send SMS code
 */
internal suspend fun sendSmsCode(userFlow: MethodChannel.Result, phoneNumber: String) {

    try {
        val privyInstance = privy
        val currentMfaUser = privyInstance.getUser()

        // A missing user is answered with USER_NOT_AUTHENTICATED and no code is sent.
        if (currentMfaUser == null) {
            userFlow.sendError(
                "USER_NOT_AUTHENTICATED",
                "User is not authenticated.",
                null
            )

            return
        }

        val result = currentMfaUser.config.sms.manager.sendCode(
            phoneNumber = phoneNumber!!
        )

        var smsSendError = result.exceptionOrNull()
        if (smsSendError == null) {
            userFlow.sendSuccess(true)
        } else {
            userFlow.sendError(
                smsSendError.errorCode ?: "MFA_SMS_ERROR",
                smsSendError.message,
                null
            )
        }
    } catch (e: Exception) {
        userFlow.sendError(e.errorCode ?: "MFA_SMS_ERROR", e.message, null)
    }
}
