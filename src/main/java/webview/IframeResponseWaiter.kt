package webview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.json.jsonObject
import rpc.SigningRpcRequestInfo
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
    // A reply with an "error" member is an error response.
    if (json.parseToJsonElement(result).jsonObject.containsKey("error")) {
      val errorResponse =
        json.decodeFromString(
          PrivyIFrameErrorResponse.Companion.serializer() as KSerializer<PrivyIFrameErrorResponse>, result
        )
      logError("Error received in post message! $errorResponse")
      ErrorInfo(errorResponse.error.type, errorResponse.error.message)
    } else {
      // A signMessage request is answered with {signature}; any other wallet request with its
      // data as a string.
      val res =
        json.decodeFromString(
          WalletRpcResponse2.Companion.serializer(responseDataSerializer(request)) as KSerializer<WalletRpcResponse2<*>>, result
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

/** The serializer of the reply's response data for [request]. */
private fun responseDataSerializer(request: PrivyIFrameRequest<*>): KSerializer<*> =
  if ((request.data as? RpcRequestData)?.request is SigningRpcRequestInfo) SolanaSignMessageResponseData.Companion.serializer()
  else String.serializer()
