package app.auth3

internal suspend fun MfaMethodHandler.togglePasskeys(userFlow: StandardMethodCallHandler, call: MethodCall) {
    // This !! runs outside the try, so a missing isEnabled throws to the caller instead of
    // producing an error response.
    val isEnabled = call.argument<Boolean>("isEnabled")!!

    try {
        val privyInstance = privy
        val currentPrivyUser = privyInstance.session.currentUser()
            ?: run {
                userFlow.respondError(
                    "USER_NOT_AUTHENTICATED",
                    "User is not authenticated.",
                    null
                )
                // Returns from togglePasskeys after responding, skipping the rest.
                return
            }

        val result = currentPrivyUser.mfaMethods.passkey.setEnabled(isEnabled)

        // Errors come back inside the Result; the catch only handles thrown exceptions.
        var passkeyError = result.exceptionOrNull()

        if (passkeyError == null) {
            val currentPrivyUser = result.getOrNull()!!.toMap()
            userFlow.respondSuccess(currentPrivyUser)
        } else {
            userFlow.respondError(
                passkeyError.errorCode() ?: "MFA_PASSKEY_ERROR",
                passkeyError.message,
                null
            )
        }
    } catch (e: Exception) {
        userFlow.respondError(e.errorCode() ?: "MFA_PASSKEY_ERROR", e.message, null)
    }
}
