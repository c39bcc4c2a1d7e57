package app.wallet

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import wallet.webview.ErrorInfo
import wallet.webview.IFrameRequest
import wallet.webview.PrivyIFrameEvent
import wallet.webview.PrivyIFrameRequest
import wallet.webview.RpcResult
import wallet.webview.SuccessResult
import wallet.webview.WalletResponse
import webview.MfaPromptErrorMapper
import webview.RpcRequestData
import webview.WebViewManager
import webview.runIframeRequest
import webview.sendIframeRequestWithReadyWait
import java.util.UUID

/** The JSON format the wallet page's requests and replies are written in. */
internal val WebViewManager.jsonParser: Json get() = json

/**
 * Sends [request] to the wallet page and waits up to [timeout] for the reply. With [mfaEnabled]
 * the request goes through the MFA gate (offline check, MFA prompt and retry); otherwise it is
 * sent once as it is. A success reply is handed to [successMapper] as JSON, which picks its type.
 */
internal suspend fun WebViewManager.executeRpc(
    request: PrivyIFrameRequest<*>,
    timeout: Duration,
    successMapper: WebViewManager.(JsonElement) -> WalletResponse,
    mfaEnabled: Boolean,
): RpcResult {
    val result =
        if (mfaEnabled) makeRequest<WalletResponse>(request, timeout)
        else sendIframeRequestWithReadyWait(request, timeout, null)
    // Errors and other non-success results return unchanged and never reach successMapper.
    if (result !is SuccessResult) return result
    @Suppress("UNCHECKED_CAST")
    val payload = json.encodeToJsonElement(WalletResponse.serializer() as KSerializer<WalletResponse>, result.value)
    // If successMapper throws, the untyped value is kept, so a mapping failure never turns a
    // success into an error.
    return SuccessResult(runCatching { successMapper(payload) }.getOrElse { result.value })
}

/**
 * Sends a wallet RPC ([event] with the data [block] builds) through the MFA gate, as sendRpc does,
 * and waits up to 30 seconds for the reply.
 */
internal suspend fun WebViewManager.executeMfaRequest(event: PrivyIFrameEvent, block: () -> RpcRequestData): RpcResult {
    // block runs before the offline check, so it is evaluated even when the call returns early.
    val request = IFrameRequest(UUID.randomUUID().toString().lowercase(), event, block())
    // Fails at once while offline instead of waiting out the 30-second timeout.
    if (networkStateManager.getNetworkState().isDisconnected()) {
        return ErrorInfo("device_not_connected", "The device is not connected to the internet.")
    }
    val mfaManager = mfaManagerDeferred?.value
    if (mfaManager == null) {
        logError("MFA manager not available for ${request.event} request")
        return ErrorInfo("mfa_manager_not_available", "MFA manager is not initialized. This should never happen.")
    }
    // runIframeRequest is called anew for each attempt, each with its own 30000 ms limit.
    return mfaManager.runWithMfa(
        { runIframeRequest(request, 30.seconds.inWholeMilliseconds, it) },
        { isRetryableError(it) },
        MfaPromptErrorMapper.ONE
    )
}
