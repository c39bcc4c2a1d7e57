/*
 * Removes TOTP from the signed-in user's MFA setup and replies with the resulting user converted
 * by PrivyHolder.userToMap, so every successful call changes the account rather than only reading
 * it.
 */
package app.auth3

import a.errorCode
import holder.PrivyHolder
import io.flutter.plugin.common.MethodChannel

suspend fun totpMfaStatus  (cb: MethodChannel.Result) {
    try {
        val user = PrivyHolder.privy.getUser() ?: run {
            cb.error(
                "USER_NOT_AUTHENTICATED",
                "User is not authenticated.",
                null
            )
            return
        }
        // unenroll is called on the TOTP config itself, not on its enrollment or verification
        // parts.
        val result = user.config.totp.unenroll()

        result.fold(
            onSuccess = { loggedInUser -> cb.success(PrivyHolder.userToMap(loggedInUser)) },
            onFailure = { error ->
                val code = error.errorCode ?: "MFA_TOTP_ERROR"
                cb.error(code, error.message, null)
            }
        )
    } catch (e: Exception) {
        val code = e.errorCode ?: "MFA_TOTP_ERROR"
        cb.error(code, e.message, null)
    }
}
