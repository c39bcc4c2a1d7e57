/*
 * Requests provider authentication through the shared handler and answers the Flutter channel call
 * with the outcome mapped by PrivyHolder.toMap, or with LINK_ERROR.
 */
package app.auth3

import auth.AuthContext
import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder

suspend fun linkProvider(authContext: AuthContext, providerId: String, result: MethodChannel.Result) {
    try {
        val outcome = PrivyHolder.privy.authFlowHandler.requestAuthentication(authContext, providerId)
        outcome.fold(
            onSuccess = { result.success(PrivyHolder.toMap(it)) },
            onFailure = { result.error("LINK_ERROR", it.message, null) }
        )
    } catch (e: Exception) {
        // Thrown exceptions reuse the failure code.
        result.error("LINK_ERROR", e.message, null)
    }
}
