package webview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.json.jsonObject
import wallet.webview.ErrorInfo
import wallet.webview.PrivyIFrameErrorResponse
import wallet.webview.PrivyIFrameRequest
import wallet.webview.RpcResult
import wallet.webview.SuccessResult
import wallet.webview.WalletResponse

/**
 * Registers an unbuffered channel under the request id, posts the serialized request on the main
 * thread, then suspends until a reply string arrives for that id. Replies starting with "error"
 * decode as an error response; anything else must decode as IFrameReadyResponse.
 */
internal suspend fun WebViewManager.awaitWebViewResult(
    request: PrivyIFrameRequest<*>,
    serializedRequest: String
): RpcResult {
    // Create the channel the calling method will wait on
    val responseChannel = Channel<String>()

    // Add the request to our dictionary of pending requests
    pendingRequests[request.id] = responseChannel

    // Post the message to the webview
    withContext(Dispatchers.Main) {
        postMessageRequest(webView, serializedRequest)
    }

    // Wait for the response
    val message = responseChannel.receive()
    logDebug("Received webview result! $message")
    return try {
        // A reply with an "error" member is an error response.
        if (json.parseToJsonElement(message).jsonObject.containsKey("error")) {
            val error = json.decodeFromString(PrivyIFrameErrorResponse.Companion.serializer(), message) as PrivyIFrameErrorResponse
            logError("Error received in post message! $error")
            ErrorInfo(error.error.type, error.error.message)
        } else {
            val success = json.decodeFromString(WalletResponse.serializer(), message) as WalletResponse
            logInfo("Success received in post message! $success")
            SuccessResult(success)
        }
    } catch (e: Exception) {
        // Any decode failure, on either branch, becomes a single response_not_deserializable error
        // instead of propagating.
        val failure = "We don't support the response type structure in the received message! Message: $message.\nError: ${e.message}"
        logError(failure)
        val errorInfo = ErrorInfo("response_not_deserializable", "The iFrame response couldn't be deserialized")
        errorInfo
    }
}
