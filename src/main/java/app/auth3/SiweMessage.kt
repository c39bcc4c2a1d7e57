package app.auth3

import channel.MethodResult
import dispatch.replyError
import dispatch.replySuccess
import sdk.PrivyHolder
import siwe.SiweRequest

/**
 * Replies once with the generated message as returned, since no toMap conversion is applied here.
 */
suspend fun siweMessage(request: SiweRequest, result: MethodResult) {
    try {
        val outcome = PrivyHolder.privy.siweMessageService.generateMessage(request)
        outcome.fold(
            onSuccess = { replySuccess(result, it) },
            onFailure = { replyError(result, "SIWE_GENERATE_MESSAGE_ERROR", it.message, null) }
        )
    } catch (e: Exception) {
        // Covers exceptions thrown outside the returned Result, using the same code.
        replyError(result, "SIWE_GENERATE_MESSAGE_ERROR", e.message, null)
    }
}
