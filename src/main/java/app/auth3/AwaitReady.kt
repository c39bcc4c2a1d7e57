package app.auth3

import io.flutter.plugin.common.MethodChannel
import channel.sendError
import channel.sendSuccess
import holder.PrivyHolder

/**
 * Waits until the SDK reports readiness, then answers with null.
 */
suspend fun AwaitReady(result: MethodChannel.Result) {
    try {
        val status = PrivyHolder.privy
        // Suspends until ready; the answer is sent only afterwards, so the caller may wait
        // indefinitely.
        status.awaitReady()
        result.sendSuccess(null)
    } catch (e: Exception) {
        result.sendError("AWAIT_READY_ERROR", e.message, null)
    }
}
