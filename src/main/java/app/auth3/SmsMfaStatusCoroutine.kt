package app.auth3

/// Replies with the updated user as a map
suspend fun smsMfaStatus(cb : MethodResult) {
    try {
        val user = PrivyHolder.privy.b.c() ?: run {
            cb.error(
                "USER_NOT_AUTHENTICATED",
                "User is not authenticated.",
                null
            )
            // Returning here keeps the callback from being answered twice.
            return
        }
        val result = user.k().b.a()

        // On success the reply is the user converted by PrivyHolder.userToMap; any failure becomes
        // MFA_SMS_ERROR unless ByteUtils finds a code.
        result.fold(
            onSuccess = { user -> cb.success(PrivyHolder.userToMap(user)) },
            onFailure = { error ->
                val code = ByteUtils.errorCode(error) ?: "MFA_SMS_ERROR"
                cb.error(code, error.message, null)
            }
        )
    } catch (e: Exception) {
        val code = ByteUtils.errorCode(e) ?: "MFA_SMS_ERROR"
        cb.error(code, e.message, null)
    }
}
