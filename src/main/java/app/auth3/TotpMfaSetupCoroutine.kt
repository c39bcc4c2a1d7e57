package app.auth3

/**
 * Starts TOTP enrolment and replies with the secret and its auth URL.
 */
suspend fun totpMfaSetup  (cb: MethodResult)  {
    try {
        val user = PrivyHolder.privy.b.c() ?: run {
            cb.error(
                "USER_NOT_AUTHENTICATED",
                "User is not authenticated.",
                null
            )
            return
        }
        val result = user.k().a.a.a()
        // The map keys "secret" and "authUrl" are what the caller reads; renaming either breaks
        // it.
        result.fold(
            onSuccess = { secret -> cb.success(mapOf(
                "secret" to secret.a,
                "authUrl" to secret.b
            )) },
            onFailure = { error ->
                val code = ByteUtils.errorCode(error) ?: "MFA_TOTP_ERROR"
                cb.error(code, error.message, null)
            }
        )
    } catch (e: Exception) {
        // Fallback code is MFA_TOTP_ERROR for thrown exceptions too.
        val code = ByteUtils.errorCode(e) ?: "MFA_TOTP_ERROR"
        cb.error(code, e.message, null)
    }
}
