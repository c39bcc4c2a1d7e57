/*
 * Pings the webview with Ready requests until one succeeds, then sets the shared isReady flag and
 * returns success. Each attempt goes through the MFA manager's runWithMfa into
 * sendIframeRequestWithReadyWait with a 150 ms timeout. An offline device or a missing MFA manager
 * yields an ErrorInfo without sending, and the loop tries again. When the given scope is no longer
 * active after a failed attempt, the loop breaks and a failure Result is returned.
 */
package webview

import java.util.UUID
import kotlin.time.Duration.Companion.milliseconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import wallet.webview.ErrorInfo
import wallet.webview.PrivyIFrameEvent
import wallet.webview.PrivyIFrameRequest
import wallet.webview.RpcResult
import wallet.webview.SuccessResult

internal suspend fun WebViewManager.pingReadyLoop(scope: CoroutineScope): Result<Unit> {
    val readyFlag = isReady
    var readyResponse: RpcResult
    while (!readyFlag.value) {
        // A fresh id for each attempt gives each ping its own pending-request entry.
        val requestId = UUID.randomUUID().toString().lowercase()
        val allAccountsRequest =
            PrivyIFrameRequest<Nothing?>(requestId, PrivyIFrameEvent.Ready, null)
        val timeout = 150.milliseconds
        readyResponse = if (networkStateManager.isConnected()) {
            val mfaManager = mfaManagerDeferred?.value
            if (mfaManager == null) {
                val mfaFailure = "MFA manager not available for ${allAccountsRequest.event} request"
                logError(mfaFailure)
                ErrorInfo(
                    "mfa_manager_not_available",
                    "MFA manager is not initialized. This should never happen."
                )
            } else {
                // The Ready event makes sendIframeRequestWithReadyWait skip both the readiness
                // wait and the MFA token sync.
                mfaManager.runWithMfa(
                    { mfaToken ->
                        sendIframeRequestWithReadyWait(allAccountsRequest, timeout, mfaToken)
                    },
                    { isRetryableError(it) },
                    MfaPromptErrorMapper.FIVE
                )
            }
        } else {
            ErrorInfo("device_not_connected", "The device is not connected to the internet.")
        }
        if (readyResponse is SuccessResult) {
            readyFlag.value = true
            return Result.success(Unit)
        }
        // This is checked only after a failed attempt; without it the loop would keep pinging
        // after the scope is cancelled.
        if (!scope.isActive) {
            val interruption = "Coroutine cancelled -- breaking from ping ready loop."
            logDebug(interruption)
            break
        }
    }
    val error = Exception("Unexpected error while pinging ready.")
    return Result.failure(error)
}
