package app.auth3

suspend fun signDataCoroutine(
    promise: MethodResult,
    message: ByteArray,
) {
    try {
        val user = PrivyHolder.privy.userManager.currentUser()
        // Rejects and returns before touching the message when no user is signed in.
        if (user == null) {
            reject(promise, "USER_NOT_AUTHENTICATED", "User is not authenticated.")
            return
        }

        // The raw bytes are passed unchanged, with no serialization step.
        val signature = user.encryptBytes(message)
        signature.fold(
            onSuccess = { signed -> resolve(promise, signed) },
            onFailure = { failure ->
                reject(promise, "GENERATE_AUTHORIZATION_SIGNATURE_ERROR", failure.message)
            }
        )
    } catch (error: Exception) {
        // Thrown errors share the error code used for failed results.
        reject(promise, "GENERATE_AUTHORIZATION_SIGNATURE_ERROR", error.message)
    }
}
