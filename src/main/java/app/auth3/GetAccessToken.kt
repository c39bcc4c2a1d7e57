package app.auth3

import io.flutter.plugin.common.MethodChannel
import channel.sendError
import channel.sendSuccess
import holder.PrivyHolder

/**
 * Gets the access token of the current user.
 *
 * Answers with USER_NOT_FOUND when no user is signed in, and with
 * GET_ACCESS_TOKEN_ERROR when the token cannot be obtained.
 */
suspend fun GetAccessToken(result: MethodChannel.Result) {
    try {
        val user = PrivyHolder.privy.getUser()
        // A null user is answered with USER_NOT_FOUND rather than an error from the token call, so
        // callers can tell signed-out from token failure.
        if (user != null) {
            val accessTokenResult = user.getAccessToken()
            accessTokenResult.fold(
                onSuccess = { accessToken -> result.sendSuccess(accessToken) },
                onFailure = { error -> result.sendError("GET_ACCESS_TOKEN_ERROR", error.message, null) }
            )
        } else {
            result.sendError("USER_NOT_FOUND", "User is not authenticated", null)
        }
    } catch (e: Exception) {
        // Exceptions from either lookup answer GET_ACCESS_TOKEN_ERROR, never USER_NOT_FOUND.
        result.sendError("GET_ACCESS_TOKEN_ERROR", e.message, null)
    }
}
