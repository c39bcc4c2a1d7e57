package app.auth3

import auth.AuthContext
import channel.MethodResult
import sdk.PrivyHolder

/**
 * Replies once per call: the mapped outcome on success, otherwise UNLINK_ERROR carrying the
 * failure message.
 */
suspend fun unlinkProvider(authContext: AuthContext, providerId: String, result: MethodResult) {
    try {
        val outcome = PrivyHolder.privy.authFlowHandler.loginWithProvider(authContext, providerId)
        outcome.fold(
            onSuccess = { result.success(PrivyHolder.toMap(it)) },
            onFailure = { result.error("UNLINK_ERROR", it.message, null) }
        )
    } catch (e: Exception) {
        // Covers exceptions thrown outside the returned Result.
        result.error("UNLINK_ERROR", e.message, null)
    }
}
