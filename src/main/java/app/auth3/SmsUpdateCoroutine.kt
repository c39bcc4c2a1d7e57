package app.auth3

suspend fun smsUpdateCoroutine(
    userId: String, code: String, promise: MethodResult
) {
    try {
        // Resolves with true only when verification succeeds; otherwise rejects with
        // SMS_UPDATE_ERROR.
        PrivyHolder.privy.otpAuthenticator.verifyOtp(userId, code).fold(
            onSuccess = { resolve(promise, true) },
            onFailure = { failure -> reject(promise, "SMS_UPDATE_ERROR", failure.message, null) }
        )
    } catch (error: Exception) {
        reject(promise, "SMS_UPDATE_ERROR", error.message, null)
    }
}
