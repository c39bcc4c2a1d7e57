/*
 * Asks the shared SDK in PrivyHolder to build a sign-in message from a SiwsRequest, then sends
 * that message back over the Flutter method channel.
 */
package app.auth3

import io.flutter.plugin.common.MethodChannel
import channel.sendError
import channel.sendSuccess
import holder.PrivyHolder
import siws.SiwsRequest

suspend fun GenerateSiwsMessage(request: SiwsRequest, result: MethodChannel.Result) {
    try {
        val messageResult = PrivyHolder.privy.siwsService.generateSiwsMessage(request)
        messageResult.fold(
            onSuccess = { message -> result.sendSuccess(message) },
            onFailure = { error -> result.sendError("SIWS_GENERATE_MESSAGE_ERROR", error.message, null) }
        )
    } catch (e: Exception) {
        // A thrown exception gets the same SIWS_GENERATE_MESSAGE_ERROR code as a failed result, so
        // the Dart side handles a single error code.
        result.sendError("SIWS_GENERATE_MESSAGE_ERROR", e.message, null)
    }
}
