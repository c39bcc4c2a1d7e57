/*
 * Completes an OAuth login from the redirect URL through the shared handler and answers the
 * Flutter call with the mapped outcome or OAUTH_LOGIN_ERROR.
 */
package app.auth3

import auth.AuthContext
import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder

suspend fun oAuthLogin(authContext: AuthContext, redirectUrl: String, result: MethodChannel.Result) {
    try {
        val outcome = PrivyHolder.privy.authFlowHandler.completeOAuthLogin(authContext, redirectUrl)
        outcome.fold(
            onSuccess = { result.success(PrivyHolder.toMap(it)) },
            onFailure = { result.error("OAUTH_LOGIN_ERROR", it.message, null) }
        )
    } catch (e: Exception) {
        // Thrown exceptions reuse that code.
        result.error("OAUTH_LOGIN_ERROR", e.message, null)
    }
}
