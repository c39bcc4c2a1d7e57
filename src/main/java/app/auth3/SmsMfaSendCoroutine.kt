/*
 * Asks the signed-in user's SMS verification to send a code and answers the Flutter result: true
 * on success, otherwise an error whose code comes from errorCode, or MFA_SMS_ERROR when that is
 * null.
 */
package app.auth3

import a.errorCode
import holder.PrivyHolder
import io.flutter.plugin.common.MethodChannel

/// Sends an MFA SMS code
suspend fun smsMfaSend(cb : MethodChannel.Result) {
    try {
        // With no user, the reply is USER_NOT_AUTHENTICATED and the function returns before any
        // code is sent.
        val user = PrivyHolder.privy.getUser() ?: run {
            cb.error(
                "USER_NOT_AUTHENTICATED",
                "User is not authenticated.",
                null
            )
            return
        }
        val result = user.config.sms.verification.sendCode()
        result.fold(
            onSuccess = { cb.success(true) },
            onFailure = { error ->
                val code = error.errorCode ?: "MFA_SMS_ERROR"
                cb.error(code, error.message, null)
            }
        )
    } catch (e: Exception) {
        val code = e.errorCode ?: "MFA_SMS_ERROR"
        cb.error(code, e.message, null)
    }
}
