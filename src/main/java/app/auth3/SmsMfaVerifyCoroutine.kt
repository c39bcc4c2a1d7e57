/*
 * Checks an SMS code entered by the signed-in user and answers the Flutter result with true when
 * it verifies, or with an error otherwise.
 */
package app.auth3

import a.errorCode
import holder.PrivyHolder
import io.flutter.plugin.common.MethodChannel

suspend fun smsMfaVerify (cb : MethodChannel.Result, mfaCode : String) {
    try {
        val user = PrivyHolder.privy.getUser() ?: run {
            cb.error(
                "USER_NOT_AUTHENTICATED",
                "User is not authenticated.",
                null
            )
            return
        }
        // mfaCode is passed on unchanged. A rejected code comes back as a failed result, while a
        // thrown exception lands in the catch. Both are reported as MFA_SMS_ERROR when errorCode
        // gives null.
        val result = user.config.sms.verification.verify(mfaCode)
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
