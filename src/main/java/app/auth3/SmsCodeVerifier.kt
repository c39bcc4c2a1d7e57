/*
 * Checks a code against a phone number through the current user's SMS manager and answers the
 * channel call with the returned user as a map, or with an error code that falls back to
 * MFA_SMS_ERROR.
 */
package app.auth3

import a.errorCode
import channel.sendError
import channel.sendSuccess
import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder.privy
import holder.toMap

/**
 * Verify SMS Code
 */
internal suspend fun verifySmsCode(userFlow: MethodChannel.Result, verificationCode: String, phoneNumber: String) {

    try {
        val privyInstance = privy
        val currentMfaUser = privyInstance.getUser()

        // Returning here leaves the result answered once, with USER_NOT_AUTHENTICATED, before any
        // verification.
        if (currentMfaUser == null) {
            userFlow.sendError(
                "USER_NOT_AUTHENTICATED",
                "User is not authenticated.",
                null
            )

            return
        }

        val result = currentMfaUser.config.sms.manager.verifyCode(
            phoneNumber = phoneNumber!!,
            code = verificationCode!!
        )

        var verificationError = result.exceptionOrNull()
        // Only a Result without an exception reaches getOrNull, so its value is converted with
        // toMap for the reply.
        if (verificationError == null) {
            userFlow.sendSuccess(result.getOrNull()!!.toMap())
        } else {
            userFlow.sendError(
                verificationError.errorCode ?: "MFA_SMS_ERROR",
                verificationError.message,
                null
            )
        }
    } catch (e: Exception) {
        userFlow.sendError(e.errorCode ?: "MFA_SMS_ERROR", e.message, null)
    }
}
