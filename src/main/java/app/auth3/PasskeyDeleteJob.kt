package app.auth3

internal suspend fun MfaMethodHandler.deletePasskey(userFlow: StandardMethodCallHandler, call: MethodCall) {
    // Outside the try: a missing stringId throws instead of sending an error response.
    val stringId = call.argument<String>("stringId")!!

    try {
        val privyInstance = privy
        val currentPrivyUser = privyInstance.session.currentUser()
            ?: run {
                userFlow.respondError(
                    "USER_NOT_AUTHENTICATED",
                    "User is not authenticated.",
                    null
                )
                return
            }

        val deletePasskeyResult = currentPrivyUser.mfaMethods.passkey.deleter.delete(stringId)
        val deletePasskeyError = deletePasskeyResult.exceptionOrNull()

        if (deletePasskeyError == null) {
            // Success carries only true, not the updated user.
            userFlow.respondSuccess(true)
        } else {
            // Uses the error's own code, else MFA_PASSKEY_ERROR.
            userFlow.respondError(
                deletePasskeyError.errorCode() ?: "MFA_PASSKEY_ERROR",
                deletePasskeyError.message,
                null
            )
        }
    } catch (e: Exception) {
        userFlow.respondError(e.errorCode() ?: "MFA_PASSKEY_ERROR", e.message, null)
    }
}
