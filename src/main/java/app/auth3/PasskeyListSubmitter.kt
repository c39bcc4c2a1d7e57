package app.auth3

/**
 * Submit passkey credential response
 */
internal suspend fun submitPasskeyList(userFlow: StandardMethodCallHandler, call: MethodCall) {
    // Read before the try, but the !! below runs inside it, so a missing list is reported as
    // MFA_PASSKEY_ERROR.
    val passkeyList = call.argument<List<*>>("credentialResponse")

    try {
        val privyInstance = privy
        val currentMfaUser = privyInstance.session.currentUser()

        if (currentMfaUser == null) {
            userFlow.respondError(
                "USER_NOT_AUTHENTICATED",
                "User is not authenticated.",
                null
            )

            // Return early so only one response is sent for this call.
            return
        }

        val result = currentMfaUser.mfaMethods.passkey.enrollment.enrollPasskeys(
            passkeyList!!
        )

        // A failed Result carries the error; on success getOrNull is non-null, so !! holds.
        var incorrectPasskeyError = result.exceptionOrNull()
        if (incorrectPasskeyError == null) {
            val currentMfaUser = result.getOrNull()!!.toMap()
            userFlow.respondSuccess(currentMfaUser)
        } else {
            // Falls back to MFA_PASSKEY_ERROR when the error carries no code.
            userFlow.respondError(
                incorrectPasskeyError.errorCode() ?: "MFA_PASSKEY_ERROR",
                incorrectPasskeyError.message,
                null
            )
        }
    } catch (e: Exception) {
        userFlow.respondError(e.errorCode() ?: "MFA_PASSKEY_ERROR", e.message, null)
    }
}
