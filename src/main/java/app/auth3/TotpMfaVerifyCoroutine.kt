/*
 * Verifies a TOTP code from the signed-in user's authenticator and replies true on success, or an
 * error whose code comes from errorCode with MFA_TOTP_ERROR as the fallback.
 */
package app.auth3

import a.errorCode
import holder.PrivyHolder
import io.flutter.plugin.common.MethodChannel

suspend fun totpMfaVerify (cb : MethodChannel.Result, mfaCode : String) {
    try {
        // Without a user, the reply is USER_NOT_AUTHENTICATED and the code is never checked.
        val user = PrivyHolder.privy.getUser() ?: run {
            cb.error(
                "USER_NOT_AUTHENTICATED",
                "User is not authenticated.",
                null
            )
            return
        }
        val result = user.config.totp.verification.verify(mfaCode)
        result.fold(
            onSuccess = { cb.success(true) },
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
