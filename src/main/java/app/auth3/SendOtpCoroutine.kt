package app.auth3

/**
 * Both a failed result and a thrown exception settle the promise with the same error code.
 */
suspend fun sendOtpCoroutine(
    phoneNumber: String, promise: MethodResult
) {
    try {
        val resultObj = PrivyHolder.privy.otpAuthenticator.sendEmailOtp(phoneNumber)
        resultObj.fold(
            onSuccess = { resolve(promise, true) },
            onFailure = { failure -> reject(promise, "SEND_OTP_ERROR", failure.message, null) }
        )
    } catch (error: Exception) {
        reject(promise, "SEND_OTP_ERROR", error.message, error)
    }
}
