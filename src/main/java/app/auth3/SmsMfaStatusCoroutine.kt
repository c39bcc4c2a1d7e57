package app.auth3

import a.errorCode
import holder.PrivyHolder
import io.flutter.plugin.common.MethodChannel

/// Replies with the updated user as a map
suspend fun smsMfaStatus(cb : MethodChannel.Result) {
    try {
        val user = PrivyHolder.privy.getUser() ?: run {
            cb.error(
                "USER_NOT_AUTHENTICATED",
                "User is not authenticated.",
                null
            )
            // Returning here keeps the callback from being answered twice.
            return
        }
        val result = user.config.sms.unenrollSms()

        // On success the reply is the user converted by PrivyHolder.userToMap; any failure becomes
        // MFA_SMS_ERROR unless the error carries a code.
        result.fold(
            onSuccess = { user -> cb.success(PrivyHolder.userToMap(user)) },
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
