/*
 * Looks up the current user, passes the given id to that user's passkey verification verify call,
 * and answers the channel result with true on success or with the failure's errorCode and message,
 * falling back to MFA_PASSKEY_ERROR.
 */
package app.auth3

import a.errorCode
import channel.sendError
import channel.sendSuccess
import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder.privy

internal suspend fun deletePasskey(userFlow: MethodChannel.Result, stringId: String) {

    try {
        val privyInstance = privy
        // With no signed-in user the call is answered with USER_NOT_AUTHENTICATED and the function
        // returns, so the result is answered only once and verify is never reached.
        val currentPrivyUser = privyInstance.getUser()
            ?: run {
                userFlow.sendError(
                    "USER_NOT_AUTHENTICATED",
                    "User is not authenticated.",
                    null
                )
                return
            }

        val deletePasskeyResult = currentPrivyUser.config.passkey.verification.verify(stringId)
        val deletePasskeyError = deletePasskeyResult.exceptionOrNull()

        if (deletePasskeyError == null) {
            userFlow.sendSuccess(true)
        } else {
            userFlow.sendError(
                deletePasskeyError.errorCode ?: "MFA_PASSKEY_ERROR",
                deletePasskeyError.message,
                null
            )
        }
    } catch (e: Exception) {
        userFlow.sendError(e.errorCode ?: "MFA_PASSKEY_ERROR", e.message, null)
    }
}
