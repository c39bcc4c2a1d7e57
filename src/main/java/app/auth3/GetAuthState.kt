package app.auth3

import io.flutter.plugin.common.MethodChannel
import channel.sendError
import channel.sendSuccess
import holder.PrivyHolder

/**
 * Gets the current authentication state and sends it as a map.
 */
suspend fun GetAuthState(result: MethodChannel.Result) {
    try {
        val authState = PrivyHolder.privy.getAuthState()
        // Uses authStateToMap here, while the link and login handlers use toMap for their states.
        val authStateMap = PrivyHolder.authStateToMap(authState)
        result.sendSuccess(authStateMap)
    } catch (e: Exception) {
        // Any exception from reading or mapping the state answers GET_AUTH_STATE_ERROR.
        result.sendError("GET_AUTH_STATE_ERROR", e.message, null)
    }
}
