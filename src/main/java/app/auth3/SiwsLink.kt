/*
 * Links an account from a signed SIWS message, using AuthMetadata from the siwe package. Failures
 * are reported as SIWS_LINK_ERROR whether the SDK returns a failed result or throws.
 */
package app.auth3

import io.flutter.plugin.common.MethodChannel
import channel.sendError
import channel.sendSuccess
import holder.PrivyHolder
import siwe.AuthMetadata
import siws.SiwsRequest

suspend fun SiwsLink(
    message: String,
    signature: String,
    params: SiwsRequest,
    metadata: AuthMetadata,
    result: MethodChannel.Result,
) {
    try {
        // The SiwsRequest is passed again here as params, next to the message and signature.
        val loginResult = PrivyHolder.privy.siwsService.siwsLink(message, signature, params, metadata)
        loginResult.fold(
        onSuccess = { authState -> result.sendSuccess(PrivyHolder.toMap(authState)) },
        onFailure = { error -> result.sendError("SIWS_LINK_ERROR", error.message, null) }
        )
    } catch (e: Exception) {
        result.sendError("SIWS_LINK_ERROR", e.message, null)
    }
}
