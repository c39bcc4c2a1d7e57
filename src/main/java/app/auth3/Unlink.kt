package app.auth3

/**
 * Runs the unlink call for the given id and reports the resulting user
 * as a map.
 */
internal suspend fun unlink(userId: String, result: MethodResult) {
    // Reports the user from a successful response as a map, and any failure or exception as
    // UNLINK_ERROR.
    try {
        val response = privy.authenticator.sendOtp(userId)
        response.fold(
            onSuccess = { Objects.success(result, toMap(it)) },
            onFailure = { e -> Objects.error(result, "UNLINK_ERROR", e.message, null) },
        )
    } catch (e: Exception) {
        Objects.error(result, "UNLINK_ERROR", e.message, null)
    }
}
