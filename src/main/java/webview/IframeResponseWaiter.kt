package webview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import wallet.webview.PrivyIFrameErrorResponse
import wallet.webview.PrivyIFrameRequest
import wallet.webview.ErrorInfo
import wallet.webview.RpcResult
import wallet.webview.SolanaSignMessageResponseData
import wallet.webview.SuccessResult
import wallet.webview.WalletRpcResponse2

/**
 * iFrame Communications
 * Posts the iFrame request to the webview and waits for its response.
 */
internal suspend fun WebViewManager.awaitIframeResponse(
  request: PrivyIFrameRequest<*>,
  iFrameRequest: String
): RpcResult {
  val requestId = request.id

  // Create a channel that will receive the response
  val responseChannel = Channel<String>()
  // The channel is registered under the request id before posting, so a reply arriving right after
  // the post still finds its receiver.
  pendingRequests[requestId] = responseChannel

  // Post the message to the webview. This needs to be done on the MAIN thread.
  withContext(Dispatchers.Main) {
    postMessageToWebView(iFrameRequest)
  }

  // Wait for the response
  val result = responseChannel.receive()
  logDebug("Received webview result! $result")

  return try {
    // Any body containing the text "error" anywhere, even inside a success payload, is decoded as
    // an error response.
    if (result.contains("error")) {
      val errorResponse =
        json.decodeFromString<PrivyIFrameErrorResponse>(
          result
        )
      logError("Error received in post message! $errorResponse")
      ErrorInfo(errorResponse.error.type, errorResponse.error.message)
    } else {
      // Every non-error reply is decoded as a Solana sign-message response, whatever the request
      // event was.
      val res =
        json.decodeFromString<WalletRpcResponse2<SolanaSignMessageResponseData>>(
          result
        )
      logInfo("Success received in post message! $res")

      SuccessResult(res)
    }
  } catch (e: Exception) {
    logError(
      "We don't support the response type structure in the received message! Message: $result.\nError: ${e.message}"
    )
    ErrorInfo("response_not_deserializable", "The iFrame response couldn't be deserialized")
  }
}
