/*
 * Starts TOTP enrollment by generating a secret for the signed-in user. It replies with a map of
 * two entries, secret and authUrl. Failures are answered with an error code, falling back to
 * MFA_TOTP_ERROR.
 */
package app.auth3

import a.errorCode
import holder.PrivyHolder
import io.flutter.plugin.common.MethodChannel

suspend fun totpMfaSetup  (cb: MethodChannel.Result)  {
    try {
        // With no user, the reply is USER_NOT_AUTHENTICATED and no secret is generated.
        val user = PrivyHolder.privy.getUser() ?: run {
            cb.error(
                "USER_NOT_AUTHENTICATED",
                "User is not authenticated.",
                null
            )
            return
        }
        val result = user.config.totp.enrollment.generateSecret()
        // Only these two fields of the generated secret are sent back, and any other fields it has
        // are left out of the reply.
        result.fold(
            onSuccess = { secret -> cb.success(mapOf(
                "secret" to secret.secret,
                "authUrl" to secret.authUrl
            )) },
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
