/*
 * Unlinks an OAuth provider within an auth context by calling the client directly rather than its
 * flow handler, and answers the Flutter call with the mapped outcome or UNLINK_ERROR.
 */
package app.auth3

import auth.AuthContext
import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder

suspend fun unlinkProvider(authContext: AuthContext, providerId: String, result: MethodChannel.Result) {
    try {
        val outcome = PrivyHolder.privy.unlinkOAuth(authContext, providerId)
        outcome.fold(
            onSuccess = { result.success(PrivyHolder.toMap(it)) },
            onFailure = { result.error("UNLINK_ERROR", it.message, null) }
        )
    } catch (e: Exception) {
        result.error("UNLINK_ERROR", e.message, null)
    }
}
