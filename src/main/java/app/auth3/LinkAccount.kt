/*
 * Calls authenticator.link with the code and optional email, then replies to the Flutter call with
 * the user converted by userToMap, or with LINK_ERROR and the failure's message.
 */
package app.auth3

import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder
import channel.sendError
import channel.sendSuccess

suspend fun LinkAccount(
    code: String,
    email: String?,
    result: MethodChannel.Result
) {
    try {
        // Any failure replies LINK_ERROR regardless of its own error code.
        PrivyHolder.privy.authenticator.link(
            code,
            email
        )
            .onSuccess { currentUser ->
                sendSuccess(result, PrivyHolder.userToMap(currentUser))
            }
            .onFailure { err ->
                sendError(result, "LINK_ERROR", err.message, null)
            }
    } catch (e: Exception) {
        // An exception thrown before a Result comes back gets the same LINK_ERROR reply, so the
        // caller sees one code on both paths.
        sendError(
            result, "LINK_ERROR", e.message, null
        )
    }
}
