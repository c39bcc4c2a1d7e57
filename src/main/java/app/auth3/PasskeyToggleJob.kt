/*
 * Passes the isEnabled flag to the current user's unenrollPasskeys call and answers the channel
 * call with the returned user as a map, or with an error whose code falls back to
 * MFA_PASSKEY_ERROR.
 */
package app.auth3

import a.errorCode
import channel.sendError
import channel.sendSuccess
import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder.privy
import holder.toMap

internal suspend fun togglePasskeys(userFlow: MethodChannel.Result, isEnabled: Boolean) {

    try {
        val privyInstance = privy
        // Without a signed-in user the call ends with USER_NOT_AUTHENTICATED and no passkey change
        // is attempted.
        val currentPrivyUser = privyInstance.getUser()
            ?: run {
                userFlow.sendError(
                    "USER_NOT_AUTHENTICATED",
                    "User is not authenticated.",
                    null
                )
                return
            }

        val result = currentPrivyUser.config.passkey.unenrollPasskeys(isEnabled)

        var passkeyError = result.exceptionOrNull()

        if (passkeyError == null) {
            val currentPrivyUser = result.getOrNull()!!.toMap()
            userFlow.sendSuccess(currentPrivyUser)
        } else {
            userFlow.sendError(
                passkeyError.errorCode ?: "MFA_PASSKEY_ERROR",
                passkeyError.message,
                null
            )
        }
    } catch (e: Exception) {
        // Thrown exceptions get the same code fallback as a failed Result, so the caller sees one
        // error shape.
        userFlow.sendError(e.errorCode ?: "MFA_PASSKEY_ERROR", e.message, null)
    }
}
