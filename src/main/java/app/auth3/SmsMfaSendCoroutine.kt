package app.auth3

/// Sends an MFA SMS code
suspend fun smsMfaSend(cb : MethodResult) {
    try {
        // Without a current user, the callback gets USER_NOT_AUTHENTICATED and nothing is sent.
        val user = PrivyHolder.privy.b.c() ?: run {
            cb.error(
                "USER_NOT_AUTHENTICATED",
                "User is not authenticated.",
                null
            )
            return
        }
        val result = user.k().b.b.M()
        result.fold(
            onSuccess = { cb.success(true) },
            onFailure = { error ->
                val code = ByteUtils.errorCode(error) ?: "MFA_SMS_ERROR"
                cb.error(code, error.message, null)
            }
        )
    } catch (e: Exception) {
        // Thrown exceptions get the same fallback code as a failed result, so callers see one
        // error shape.
        val code = ByteUtils.errorCode(e) ?: "MFA_SMS_ERROR"
        cb.error(code, e.message, null)
    }
}
