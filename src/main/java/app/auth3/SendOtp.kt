package app.auth3

/**
 * Sends an email OTP.
 * Reports `true` on success.
 */
internal suspend fun sendOtp(phone: String, result: MethodResult) {
    // Both a failed result and a thrown exception report the same SEND_OTP_ERROR code, so callers
    // see one failure shape.
    try {
        val response = privy.authenticator.sendEmailOtp(phone)
        response.fold(
            onSuccess = { Objects.success(result, true) },
            onFailure = { e -> Objects.error(result, "SEND_OTP_ERROR", e.message, null) },
        )
    } catch (e: Exception) {
        Objects.error(result, "SEND_OTP_ERROR", e.message, null)
    }
}
