package app.auth3

/**
 * Replies with the current user as a map after reading TOTP status.
 */
suspend fun totpMfaStatus  (cb: MethodResult) {
    try {
        val user = PrivyHolder.privy.b.c() ?: run {
            cb.error(
                "USER_NOT_AUTHENTICATED",
                "User is not authenticated.",
                null
            )
            return
        }
        val result = user.k().a.a()

        // A failed result and a thrown exception both end in one cb.error call, MFA_TOTP_ERROR by
        // default.
        result.fold(
            onSuccess = { loggedInUser -> cb.success(PrivyHolder.userToMap(loggedInUser)) },
            onFailure = { error ->
                val code = ByteUtils.errorCode(error) ?: "MFA_TOTP_ERROR"
                cb.error(code, error.message, null)
            }
        )
    } catch (e: Exception) {
        val code = ByteUtils.errorCode(e) ?: "MFA_TOTP_ERROR"
        cb.error(code, e.message, null)
    }
}
