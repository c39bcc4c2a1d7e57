package app.auth3

/**
 * Verify SMS Code
 */
internal suspend fun verifySmsCode(userFlow: StandardMethodCallHandler, call: MethodCall) {
    val phoneNumber = call.argument<String>("phoneNumber")
    // Both arguments may be null here; the !! below throws inside the try and is reported as
    // MFA_SMS_ERROR.
    val verificationCode = call.argument<String>("code")

    try {
        val privyInstance = privy
        val currentMfaUser = privyInstance.session.currentUser()

        if (currentMfaUser == null) {
            userFlow.respondError(
                "USER_NOT_AUTHENTICATED",
                "User is not authenticated.",
                null
            )

            // Stop after the unauthenticated response so no second reply is sent.
            return
        }

        val result = currentMfaUser.mfaMethods.sms.manager.verifyCode(
            phoneNumber = phoneNumber!!,
            code = verificationCode!!
        )

        var verificationError = result.exceptionOrNull()
        if (verificationError == null) {
            // On success the Result holds a value, so !! holds; the user is sent back as a map.
            userFlow.respondSuccess(result.getOrNull()!!.toMap())
        } else {
            // The error's own code wins over the MFA_SMS_ERROR default.
            userFlow.respondError(
                verificationError.errorCode() ?: "MFA_SMS_ERROR",
                verificationError.message,
                null
            )
        }
    } catch (e: Exception) {
        userFlow.respondError(e.errorCode() ?: "MFA_SMS_ERROR", e.message, null)
    }
}
