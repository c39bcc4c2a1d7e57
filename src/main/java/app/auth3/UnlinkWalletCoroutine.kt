package app.auth3

suspend fun unlinkWalletCoroutine(accountId: String, promise: MethodResult) {
    try {
        val user = PrivyHolder.privy.otpAuthenticator.sendOtp(accountId)
        // On success the updated user is converted to a map before resolving.
        user.fold(
            onSuccess = { updatedUser ->
                val result = PrivyHolder.userToMap(updatedUser)
                resolve(promise, result)
            },
            onFailure = { failure -> reject(promise, "UNLINK_ERROR", failure.message, null) }
        )
    } catch (error: Exception) {
        // Thrown errors reject with the same code as a failed result, passing no cause.
        reject(promise, "UNLINK_ERROR", error.message, null)
    }
}
