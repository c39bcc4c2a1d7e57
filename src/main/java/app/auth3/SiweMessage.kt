/*
 * Generates a SIWE message from the given parameters and replies through the dispatch helpers.
 */
package app.auth3

import io.flutter.plugin.common.MethodChannel
import channel.sendError
import channel.sendSuccess
import holder.PrivyHolder
import siwe.SiweParams

suspend fun siweMessage(request: SiweParams, result: MethodChannel.Result) {
    try {
        val outcome = PrivyHolder.privy.siweService.generateMessage(request)
        // Unlike the other handlers, a success value is sent as is and is not passed through
        // PrivyHolder.toMap.
        outcome.fold(
            onSuccess = { sendSuccess(result, it) },
            onFailure = { sendError(result, "SIWE_GENERATE_MESSAGE_ERROR", it.message, null) }
        )
    } catch (e: Exception) {
        sendError(result, "SIWE_GENERATE_MESSAGE_ERROR", e.message, null)
    }
}
