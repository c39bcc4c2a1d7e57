package app.auth3

import bridge.MethodResult
import channel.sendError
import channel.sendSuccess
import holder.PrivyHolder

/**
 * Waits until the SDK reports readiness, then answers with null.
 */
suspend fun AwaitReady(result: MethodResult) {
    try {
        val status = PrivyHolder.privy.authStateProvider.readiness
        // Suspends until ready; the answer is sent only afterwards, so the caller may wait
        // indefinitely.
        status.awaitReady()
        result.sendSuccess(null)
    } catch (e: Exception) {
        result.sendError("AWAIT_READY_ERROR", e.message, null)
    }
}
