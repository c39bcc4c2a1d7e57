package app.auth3

/**
 * Replies true when the SMS code is accepted; otherwise replies with an error code, MFA_SMS_ERROR
 * by default.
 */
suspend fun smsMfaVerify (cb : MethodResult, mfaCode : String) {
    try {
        val user = PrivyHolder.privy.b.c() ?: run {
            cb.error(
                "USER_NOT_AUTHENTICATED",
                "User is not authenticated.",
                null
            )
            return
        }
        val result = user.k().b.b.U(mfaCode)
        result.fold(
            onSuccess = { cb.success(true) },
            onFailure = { error ->
                val code = ByteUtils.errorCode(error) ?: "MFA_SMS_ERROR"
                cb.error(code, error.message, null)
            }
        )
    } catch (e: Exception) {
        // Exceptions reuse the result-failure path so the callback is answered exactly once.
        val code = ByteUtils.errorCode(e) ?: "MFA_SMS_ERROR"
        cb.error(code, e.message, null)
    }
}
