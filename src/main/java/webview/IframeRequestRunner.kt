/*
 * Runs one RPC request through the webview iframe and returns an RpcResult without throwing. Any
 * request other than Ready first waits for the webview to be ready. The request is then encoded to
 * JSON, and most events sync the MFA token before the response is awaited under a timeout. Each
 * failing stage maps to its own ErrorInfo type.
 */
package webview

import java.util.concurrent.CancellationException
import kotlinx.coroutines.withTimeout
import wallet.webview.PrivyIFrameEvent
import wallet.webview.PrivyIFrameRequest
import wallet.webview.ErrorInfo
import webview.RpcRequestData
import wallet.webview.RpcResult

internal suspend fun WebViewManager.runIframeRequest(
  request: PrivyIFrameRequest<RpcRequestData>,
  timeoutMs: Long,
  iFrameRequest: String?
): RpcResult {
  // Ensure the webview is ready before proceeding, except for the ready request itself
  val requestMethod = request.event
  if (requestMethod != PrivyIFrameEvent.Ready) {
    val isReadyResult = ensureWebViewReady()
    if (isReadyResult.isFailure) {
      logError("Webview ready state failure while performing $requestMethod request.")
      return ErrorInfo("ready_request_timed_out", "The acme ready request timed out.")
    }
  }

  val requestString =
    try {
      json.encodeToString(
        PrivyIFrameRequest.Companion.serializer<RpcRequestData>(RpcRequestData.Companion.serializer()),
        request
      )
    } catch (e: Exception) {
      logError("Error encoding iframe request: $e")
      null
    }

  // requestString is null only when encoding threw, so that failure is logged twice before this
  // error is returned.
  if (requestString == null) {
    logError("Couldn't serialize iframe request for $requestMethod request.")
    return ErrorInfo("request_not_serializable", "The acme IFrame request type is not serializable.")
  }

  // MFA token requests and the ready request skip the MFA token delivery
  if (requestMethod !in listOf(
      PrivyIFrameEvent.SetMfaToken,
      PrivyIFrameEvent.ClearMfa,
      PrivyIFrameEvent.Ready
    )
  ) {
    syncMfaTokenToIframe(iFrameRequest)
  }

  // withTimeout throws TimeoutCancellationException, a CancellationException subclass, once
  // timeoutMs elapses; here it becomes a request_timed_out error instead of propagating.
  return try {
    withTimeout(timeoutMs) {
      awaitIframeResponse(request, requestString)
    }
  } catch (e: CancellationException) {
    ErrorInfo("request_timed_out", "The acme IFrame request timed out.")
  }
}
