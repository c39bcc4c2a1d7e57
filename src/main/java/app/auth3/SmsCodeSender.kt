package app.auth3

/**
 * Send SMS code
 */
internal suspend fun sendSmsCode(userFlow: StandardMethodCallHandler, call: MethodCall) {
    // A null phoneNumber reaches the !! inside the try and becomes an MFA_SMS_ERROR response.
    val phoneNumber = call.argument<String>("phoneNumber")

    try {
        val privyInstance = privy
        val currentMfaUser = privyInstance.session.currentUser()

        if (currentMfaUser == null) {
            userFlow.respondError(
                "USER_NOT_AUTHENTICATED",
                "User is not authenticated.",
                null
            )

            return
        }

        val result = currentMfaUser.mfaMethods.sms.manager.sendCode(
            phoneNumber = phoneNumber!!
        )

        var smsSendError = result.exceptionOrNull()
        if (smsSendError == null) {
            // Success replies true only; the code itself is checked later by verifySmsCode.
            userFlow.respondSuccess(true)
        } else {
            userFlow.respondError(
                smsSendError.errorCode() ?: "MFA_SMS_ERROR",
                smsSendError.message,
                null
            )
        }
    } catch (e: Exception) {
        userFlow.respondError(e.errorCode() ?: "MFA_SMS_ERROR", e.message, null)
    }
}
