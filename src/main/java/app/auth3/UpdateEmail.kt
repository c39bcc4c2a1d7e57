package app.auth3

/**
 * Updates the current user's email and reports `true` on success.
 */
internal suspend fun updateEmail(
    email: String,
    newEmail: String,
    result: MethodResult,
) {
    try {
        // Both email arguments are passed through in order, and any failure or thrown exception
        // reports EMAIL_UPDATE_ERROR.
        val response = privy.authenticator.verifyOtp(email, newEmail)
        response.fold(
            onSuccess = {
                Objects.success(result, true)
            },
            onFailure = { e -> Objects.error(result, "EMAIL_UPDATE_ERROR", e.message, null) },
        )
    } catch (e: Exception) {
        Objects.error(result, "EMAIL_UPDATE_ERROR", e.message, null)
    }
}
