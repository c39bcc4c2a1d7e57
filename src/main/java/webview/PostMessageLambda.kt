/*
 * Sends one request script to the WebView, suspends until the page's reply for that request id
 * arrives, then turns the reply into an RpcResult. The reply channel is put in the manager's
 * pendingRequests before the script runs; the manager's message handler removes it and sends the
 * raw reply text.
 */
package webview

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.withContext
import wallet.webview.ErrorInfo
import wallet.webview.PrivyIFrameErrorResponse
import wallet.webview.PrivyIFrameRequest
import wallet.webview.RpcResult
import wallet.webview.SuccessResult
import wallet.webview.WalletResponse

internal class PostMessageLambda(
    private val manager: WebViewManager,
    private val request: PrivyIFrameRequest<*>,
    private val script: String
) {
    suspend operator fun invoke(): RpcResult {
        // Send rpc
        val requestId = request.id
        val result = Channel<String>()
        // The channel is registered before the script runs, so a fast reply still finds it.
        manager.pendingRequests[requestId] = result
        withContext(Dispatchers.Main) {
            // Post the message to the webview from the UI thread
            manager.webView?.evaluateJavascript(script) { _ -> }
        }

        // There is no timeout here: this waits until a reply arrives or the coroutine is
        // cancelled.
        val resultMsg = result.receive()
        manager.logInfo("Received webview result! $resultMsg")
        return try {
            // Any message containing "error" is treated as an error response
            val isError = resultMsg.contains("error")
            if (isError) {
                val errorRes =
                    manager.json.decodeFromString(PrivyIFrameErrorResponse.Companion.serializer(), resultMsg) as PrivyIFrameErrorResponse
                manager.logError("Error received in post message! $errorRes")
                ErrorInfo(errorRes.error.type, errorRes.error.message)
            } else {
                val response =
                    manager.json.decodeFromString(WalletResponse.serializer(), resultMsg) as WalletResponse
                manager.logInfo("Success received in post message! $response")
                SuccessResult(response)
            }
        } catch (e: Exception) {
            manager.logError("We don't support the response type structure in the received message! Message: $resultMsg.\nError: ${e.message}")
            ErrorInfo("response_not_deserializable", "The iFrame response couldn't be deserialized")
        }
    }
}
