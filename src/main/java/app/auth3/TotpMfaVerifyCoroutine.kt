package app.auth3

/**
 * Replies true when the TOTP code is accepted; no user data is returned.
 */
suspend fun totpMfaVerify (cb : MethodResult, mfaCode : String) {
    try {
        val user = PrivyHolder.privy.b.c() ?: run {
            cb.error(
                "USER_NOT_AUTHENTICATED",
                "User is not authenticated.",
                null
            )
            return
        }
        val result = user.k().a.b.U(mfaCode)
        result.fold(
            onSuccess = { cb.success(true) },
            onFailure = { error ->
                val code = ByteUtils.errorCode(error) ?: "MFA_TOTP_ERROR"
                cb.error(code, error.message, null)
            }
        )
    } catch (e: Exception) {
        // Exceptions and failed results share the MFA_TOTP_ERROR fallback so the callback sees one
        // error form.
        val code = ByteUtils.errorCode(e) ?: "MFA_TOTP_ERROR"
        cb.error(code, e.message, null)
    }
}
