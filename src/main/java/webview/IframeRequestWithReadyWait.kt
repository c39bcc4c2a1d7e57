/*
 * Sends one serialized request to the webview and returns its RpcResult, mapping each failed stage
 * to its own ErrorInfo code instead of throwing. Unless the event is Ready, it first waits on
 * ensureWebViewReady. It then encodes the request, pushes the current MFA token for most events,
 * and hands the JSON to awaitWebViewResult under the given timeout.
 */
package webview

import kotlin.time.Duration
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.serializer
import wallet.webview.ErrorInfo
import wallet.webview.PrivyIFrameEvent
import wallet.webview.PrivyIFrameRequest
import wallet.webview.RpcResult

/**
 * The default dataSerializer is looked up from the runtime class of request.data; when data is
 * null, as in the Ready ping, it falls back to the JsonElement serializer.
 */
internal suspend fun WebViewManager.sendIframeRequestWithReadyWait(
    request: PrivyIFrameRequest<*>,
    timeout: Duration,
    serializedInput: String?,
    dataSerializer: KSerializer<*> = request.data?.let { serializer(it.javaClass) } ?: JsonElement.serializer()
): RpcResult {
    val requestEvent = request.event
    var serializedPrivyIFrameRequest: String? = null
    if (requestEvent != PrivyIFrameEvent.Ready) {
        val readyResult = ensureWebViewReady()
        // Any failure in the readiness Result is reported as a ready timeout, and the request is
        // never sent.
        if (readyResult.exceptionOrNull() != null) {
            logError("Webview ready state failure while performing $requestEvent request.")
            val errorInfo = ErrorInfo("ready_request_timed_out", "The privy ready request timed out.")
            return errorInfo
        }
    }
    try {
        // The request serializer is built for the generic data type from dataSerializer; an
        // encoding exception leaves the string null for the request_not_serializable check below.
        serializedPrivyIFrameRequest = json.encodeToString(PrivyIFrameRequest.Companion.serializer<Any?>(dataSerializer), request)
    } catch (e: Exception) {
        logError("Error encoding iframe request: $e")
        serializedPrivyIFrameRequest = null
    }

    if (serializedPrivyIFrameRequest == null) {
        val messageFailure = "Couldn't serialize iframe request for $requestEvent request."
        logError(messageFailure)
        val errorInfoReturned =
            ErrorInfo("request_not_serializable", "The privy IFrame request type is not serializable.")
        return errorInfoReturned
    }

    // Send the current MFA token to the webview unless the request is Ready or itself sets or clears the MFA token.
    if (requestEvent != PrivyIFrameEvent.SetMfaToken &&
        requestEvent != PrivyIFrameEvent.ClearMfa &&
        requestEvent != PrivyIFrameEvent.Ready
    ) {

        syncMfaTokenToIframe(serializedInput)
    }
    try {
        // Only posting and waiting for the reply are timed, not the readiness wait or encoding; on
        // expiry the TimeoutCancellationException is caught as a CancellationException and becomes
        // request_timed_out.
        val result = withTimeout(timeout) {
            this@sendIframeRequestWithReadyWait.awaitWebViewResult(
                request,
                serializedPrivyIFrameRequest
            )
        }
        return result
    } catch (ex: CancellationException) {
        // Handle the TimeoutCancellationException
        val cancellationException =
            ErrorInfo("request_timed_out", "The privy IFrame request timed out.")
        return cancellationException
    }
}
