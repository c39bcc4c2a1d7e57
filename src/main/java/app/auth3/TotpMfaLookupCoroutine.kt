/*
 * Completes TOTP enrollment by submitting the user's authenticator code. On success it replies
 * with the updated user converted by PrivyHolder.userToMap, so the caller gets the new account
 * state rather than a plain flag. On failure it replies with an error.
 */
package app.auth3

import a.errorCode
import holder.PrivyHolder
import io.flutter.plugin.common.MethodChannel

suspend fun totpMfaLookup(cb: MethodChannel.Result, mfaCode: String) {
    try {
            val user = PrivyHolder.privy.getUser() ?: run {
                cb.error(
                    "USER_NOT_AUTHENTICATED",
                    "User is not authenticated.",
                    null
                )
                return
            }

            val result = user.config.totp.enrollment.submitVerificationCode(mfaCode)

            // The updatedUser from a successful submit is what gets converted, not the user read
            // before the call.
            result.fold(
                onSuccess = { updatedUser -> cb.success(PrivyHolder.userToMap(updatedUser)) },
                onFailure = { error ->
                    val code = error.errorCode ?: "MFA_TOTP_ERROR"
                    cb.error(code, error.message, null)
                }
            )
        } catch (e: Exception) {
            // Thrown exceptions fall back to MFA_TOTP_ERROR, the same code as a failed result.
            val code = e.errorCode ?: "MFA_TOTP_ERROR"
            cb.error(code, e.message, null)
        }
    }
