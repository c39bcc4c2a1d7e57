/*
 * Enrolls the given passkey strings for the current user and answers the channel call with the
 * returned user as a map, or with an error code and message; a missing user gets
 * USER_NOT_AUTHENTICATED before any enrollment.
 */
package app.auth3

import a.errorCode
import channel.sendError
import channel.sendSuccess
import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder.privy
import holder.toMap

/**
 * Submit passkey credential response
 */
internal suspend fun submitPasskeyList(userFlow: MethodChannel.Result, passkeyList: List<String>) {

    try {
        val privyInstance = privy
        val currentMfaUser = privyInstance.getUser()

        if (currentMfaUser == null) {
            userFlow.sendError(
                "USER_NOT_AUTHENTICATED",
                "User is not authenticated.",
                null
            )

            return
        }

        val result = currentMfaUser.config.passkey.enrollment.enrollPasskeys(
            passkeyList!!
        )

        // A null exception means enrollment succeeded, so getOrNull holds the user that toMap
        // converts for the reply.
        var incorrectPasskeyError = result.exceptionOrNull()
        if (incorrectPasskeyError == null) {
            val currentMfaUser = result.getOrNull()!!.toMap()
            userFlow.sendSuccess(currentMfaUser)
        } else {
            userFlow.sendError(
                incorrectPasskeyError.errorCode ?: "MFA_PASSKEY_ERROR",
                incorrectPasskeyError.message,
                null
            )
        }
    } catch (e: Exception) {
        // Exceptions thrown outside the Result get the same errorCode or MFA_PASSKEY_ERROR
        // fallback as a failed Result.
        userFlow.sendError(e.errorCode ?: "MFA_PASSKEY_ERROR", e.message, null)
    }
}
