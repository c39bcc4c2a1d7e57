package webview

import account.model.Authenticated
import account.model.SessionManager
import android.content.Context
import android.net.Uri
import android.util.Log
import android.webkit.WebView
import androidx.annotation.MainThread
import app.mfa.MfaGate
import app.mfa.RetryableErrors
import wallet.EmbeddedWalletDetails
import app.security.NetworkStateManager
import errors.HpkeException
import logging.LogLevel
import app.session.RequestIdProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.contentOrNull
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import solana.wire.SignMessageResponse
import wallet.rpc.EncodedBytes
import wallet.rpc.RawBytes
import wallet.webview.ClearMfaRequestData
import wallet.webview.ErrorInfo
import wallet.webview.IframeResponse
import wallet.webview.PrivyIFrameRequest
import wallet.webview.PrivyIFrameEvent
import wallet.webview.IFrameRequest
import wallet.webview.MfaSetTokenRequestData
import wallet.webview.RpcResult
import wallet.webview.SolanaSignMessageResponseData
import wallet.webview.SuccessResult
import wallet.webview.WalletRpcResponse2
import java.util.Collections
import java.util.UUID
import java.util.concurrent.CancellationException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds

/**
 * Responsible for: - Creating and managing a WebView for auth operations - Sending
 * requests to and receiving responses from the WebView - Tracking and resolving pending
 * RPC calls by match UUID
 */
public class WebViewManager(
    private val context: Context,
    environment: AuthEnvironment,
    private val appId: String,
    private val clientId: String,
    logLevel: LogLevel,
    internal val networkStateManager: NetworkStateManager
) {
    private val authBaseUrl =
        if (environment == AuthEnvironment.Staging) {
            "https://auth.staging.wallet-sdk.example"
        } else {
            "https://auth.wallet-sdk.example"
        }
    /**
     * SupervisorJob keeps one failed launch, such as the token send, from cancelling the scope and
     * every later job started on it.
     */
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Volatile because the field is written on the main thread and read from IO and other
     * coroutine threads without a lock.
     */
    @Volatile @JvmField internal var webView: WebView? = null

    internal val readyFlag = ReadyFlag()
    /**
     * Serializes ready checks so concurrent callers share one ping loop instead of each pinging
     * the iframe.
     */
    private val loadMutex = Mutex()
    internal var mfaManagerDeferred: Lazy<MfaGate>? = null

    /**
     * Keyed by the lowercase request UUID. Each channel is filled when the iframe reply with that
     * id arrives. The map is synchronized, so each single operation on it is thread-safe.
     */
    internal val pendingRequests = Collections.synchronizedMap(mutableMapOf<String, Channel<String>>())

    /** Provides the session manager whose auth state is read when syncing the MFA token */
    internal var mfaIframeDeferred: Lazy<SessionManager>? = null

    /** Provides the token that is sent to the webview */
    internal var authTokenProvider: Lazy<RequestIdProvider>? = null

    /**
     * Internal logging controls - only respect the log level set during initialization Logs appear
     * if the configured log level allows them (not NONE) and internal debug flag is set
     */
    private val logEnabled = logLevel != LogLevel.NONE
    /**
     * Only the one listed app id turns on content debugging and debug logs. Every other app id
     * leaves both off.
     */
    private val debugEnabled = listOf("YOUR_INTERNAL_APP_ID").contains(appId) // Internal debugging only

    /**
     * ignoreUnknownKeys lets iframe replies carry extra fields without failing decoding.
     * encodeDefaults makes fields left at their default values still get written into requests.
     */
    public val json: Json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    init {
        if (debugEnabled) {
            WebView.setWebContentsDebuggingEnabled(true)
        }
        // Setup starts right away on the IO scope, so construction does not block on the WebView.
        scope.launch { setUpWebView() }
    }

    /**
     * Ensures that the WebView exists and is ready to use. If the WebView isn't initialized, it is
     * created on the main thread; then, unless already ready, waits until it's ready.
     */
    internal suspend fun ensureWebViewReady(): Result<Unit> {
        // With no network, creation is skipped but the ready check below still runs. The ping
        // timeout then bounds the wait.
        if (webView == null) {
            val networkState = networkStateManager.getNetworkState()
            if (networkState.isDisconnected()) {
                // do not wait indefinitely for loading the webview
                logDebug("No network, not loading webview until network is restored.")
            } else {
                // WebView objects must be created and touched on the main thread.
                withContext(Dispatchers.Main) {
                    // Create the webview on demand when none is present
                    getOrCreateWebView()
                }
            }
        }

        return loadMutex.withLock {
            // Once the flag is ready, later callers return success without pinging again.
            if (!readyFlag.isReady.value) {
                // Ping the iframe and resolve upon reception of the "pong" reply
                awaitPingReady()
                    .onSuccess { logInfo("Webview is ready.") }
                    .onFailure { logInfo("Webview ready check failed: ${it.message}") }
            } else {
                Result.success(Unit)
            }
        }
    }

    /**
     * Must run on the main thread. The null check and the assignment are not atomic, so calling it
     * from other threads could create two WebViews.
     */
    @MainThread
    fun getOrCreateWebView(): WebView {
        val webView = webView

        if (webView != null) return webView

        return createWebView().also { newWebView ->
            this.webView = newWebView
            // Each newly created WebView gets the token sent once, asynchronously. An existing
            // WebView returned above is not sent it again.
            scope.launch { sendTokenToWebView(newWebView) }
        }
    }

    /** Sends a ping message to the web view and waits until the webview ready flag has been true */
    internal suspend fun awaitPingReady(timeout: Duration = 15.seconds): Result<Unit> {
        return try {
            // The default 15 seconds bounds the whole ping loop, not a single ping.
            withTimeout(timeout) { pingReadyLoop(this) }
        } catch (e: CancellationException) {
            // Cancellations, including the timeout, fail gracefully
            logInfo("Ping ready cancelled with exception: ${e.message}")
            // The timeout surfaces as a failed Result instead of propagating cancellation, so the
            // caller's coroutine keeps running.
            Result.failure(e)
        }
    }

    internal fun isRetryableError(error: RpcResult?): Boolean {
        // Only ErrorInfo results whose type is listed in RetryableErrors are offered to the MFA
        // gate for retry. Success and null are never retried.
        return error is ErrorInfo && RetryableErrors.types.contains(error.type)
    }

    internal suspend fun sendTokenToWebView(webView: WebView) {
        // Falls back to an empty token when no provider or token is available yet
        val authToken = authTokenProvider?.value?.getOrCreateId() ?: ""
        // The empty-string fallback means the page is still sent a token before any provider is
        // set.
        withContext(Dispatchers.Main) { sendTokenCoroutine(webView, authToken) }
    }

    /**
     * Sends the MFA token to the iframe. When no token is given, a stub token is sent, unless the
     * user has no linked accounts.
     */
    suspend fun syncMfaTokenToIframe(mfaToken: String?) {
        // Every failure is logged and swallowed, so callers never see an exception from syncing.
        try {
            logDebug("Attempting to sync MFA token to iFrame")

            // get the access token and user from mfaIframeDeferred
            val sessionManager = mfaIframeDeferred?.value
            if (sessionManager == null) {
                return
            }

            // The state is read once. A login that happens after this point is not picked up by
            // this call.
            val userState = sessionManager.store.authState.value

            val authenticated = userState as? Authenticated
            if (authenticated == null) {
                // user is not logged in yet
                return
            }

            val accessToken = authenticated.session.accessToken
            val linkedAccounts = authenticated.session.user.linkedAccounts

            val hasNoLinkedAccounts = linkedAccounts.isEmpty()
            // Decision table: no token and no linked accounts sends nothing. No token with linked
            // accounts sends the stub. A given token is always sent as is.
            if (hasNoLinkedAccounts && mfaToken == null) {
                // Nothing to sync
                return
            } else if (mfaToken == null) {
                // pass in a stub MFA token to iframe.
                setMfaToken(MfaSetTokenRequestData(accessToken, "stub-mfa-token"))
            } else {
                setMfaToken(MfaSetTokenRequestData(accessToken, mfaToken))
            }

            logDebug("Successfully synced MFA token to iFrame")
        } catch (e: Exception) {
            logError("Failed to sync MFA token to iframe: ${e.message}")
        }
    }

    fun createWebView(): WebView {
        return WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Add JavaScript interface for communication
            addJavascriptInterface(WebViewMessageBridge(::handleMessage), "AndroidProxy")

            webViewClient = ManagedWebViewClient(this@WebViewManager, this)
        }
    }

    fun logError(message: String) {
        if (logEnabled) {
            Log.e("WalletWebView", message)
        }
    }

    fun logDebug(message: String) {
        if (debugEnabled && logEnabled) {
            Log.d("WalletWebView", "(Internal) $message")
        }
    }

    fun logInfo(message: String) {
        if (logEnabled) {
            Log.i("WalletWebView", message)
        }
    }

    private suspend fun setMfaToken(request: MfaSetTokenRequestData): RpcResult {
        // The lowercase UUID is the match id that links the iframe reply to its pending channel.
        val matchId = UUID.randomUUID().toString().lowercase()
        val request = IFrameRequest(matchId, PrivyIFrameEvent.SetMfaToken, request)
        val timeout = 30.seconds

        val networkState = networkStateManager.getNetworkState()
        // Ensure we are connected to a network
        if (networkState.isDisconnected()) {
            // The offline check runs before any message is posted, so no pending channel is
            // registered when the device is offline.
            return ErrorInfo("device_not_connected", "The device is not connected to the internet.")
        }
        val mfaManager = mfaManagerDeferred?.value
        // Return error if mfaManager is null
        if (mfaManager == null) {
            logError("MFA manager not available for ${request.event} request")
            return ErrorInfo("mfa_manager_not_available", "MFA manager is not initialized. This should never happen.")
        }

        // The block may run more than once when the MFA gate retries a retryable error.
        return mfaManager.runWithMfa({ setMfaTokenBlock(request, timeout) }, { isRetryableError(it) }, MfaPromptErrorMapper.ZERO)
    }

    public suspend fun sendRpc(request: EmbeddedWalletDetails, accessToken: String, signature: ByteArray): Result<SignMessageResponse> {
        val matchId = UUID.randomUUID().toString().lowercase()
        val request =
            IFrameRequest(
                id = matchId,
                event = PrivyIFrameEvent.Rpc,
                data = RpcRequestData(accessToken, request, EncodedBytes(RawBytes(signature)))
            )
        val timeout = 30.seconds

        val networkState = networkStateManager.getNetworkState()
        // Ensure we are connected to a network
        if (networkState.isDisconnected()) {
            // Offline and missing-manager failures are wrapped in HpkeException, so callers get a
            // single exception type.
            return Result.failure(HpkeException("The device is not connected to the internet."))
        }
        val mfaManager = mfaManagerDeferred?.value
        // Return error if mfaManager is null
        if (mfaManager == null) {
            logError("MFA manager not available for ${request.event} request")
            return Result.failure(HpkeException("MFA manager is not initialized. This should never happen."))
        }

        val rpcResult =
            mfaManager.runWithMfa(
                { rpcRequestBlock(request, timeout, it) },
                { isRetryableError(it) },
                MfaPromptErrorMapper.ONE
            )
        return when (rpcResult) {
            is SuccessResult -> {
                // Extract the signature from the response
                val data = ((rpcResult.value as WalletRpcResponse2<*>).data.response.data as SolanaSignMessageResponseData)
                    .signature

                Result.success(SignMessageResponse(data))
            }
            is ErrorInfo -> {
                Result.failure(HpkeException(rpcResult.message))
            }
        }
    }

    public suspend fun clearMfa(request: ClearMfaRequestData): RpcResult {
        val matchId = UUID.randomUUID().toString().lowercase()
        val request =
            IFrameRequest(
                matchId,
                event = PrivyIFrameEvent.ClearMfa,
                data = request
            )
        val timeout = 30.seconds

        val networkState = networkStateManager.getNetworkState()
        // Ensure we are connected to a network
        if (networkState.isDisconnected()) {
            return ErrorInfo("device_not_connected", "The device is not connected to the internet.")
        }
        val mfaManager = mfaManagerDeferred?.value
        // Return error if mfaManager is null
        if (mfaManager == null) {
            logError("MFA manager not available for ${request.event} request")
            return ErrorInfo("mfa_manager_not_available", "MFA manager is not initialized. This should never happen.")
        }

        return mfaManager.runWithMfa({ clearMfaRequestBlock(request, timeout) }, { isRetryableError(it) }, MfaPromptErrorMapper.TWO)
    }

    public suspend fun createAdditionalFactor(
        accessToken: String,
        chainType: String,
        entropyId: String,
        entropyIdVerifier: String,
        hdWalletIndex: Int
    ): RpcResult {
        val matchId = UUID.randomUUID().toString().lowercase()
        val data =
            CreateAdditionalWalletRequestData(
                hdWalletIndex,
                accessToken,
                chainType,
                entropyId,
                entropyIdVerifier
            )
        val request =
            IFrameRequest(
                id = matchId,
                event = PrivyIFrameEvent.CreateAdditional,
                data = data
            )
        // Creating an extra factor gets 60 seconds, double the 30 seconds used by the other
        // requests.
        val timeout = 60.seconds

        val networkState = networkStateManager.getNetworkState()
        // Ensure we are connected to a network
        if (networkState.isDisconnected()) {
            return ErrorInfo("device_not_connected", "The device is not connected to the internet.")
        }
        val mfaManager = mfaManagerDeferred?.value
        // Return error if mfaManager is null
        if (mfaManager == null) {
            logError("MFA manager not available for ${request.event} request")
            return ErrorInfo("mfa_manager_not_available", "MFA manager is not initialized. This should never happen.")
        }

        return mfaManager.runWithMfa(
            { createAdditionalFactorBlock(request, timeout, it) },
            { isRetryableError(it) },
            MfaPromptErrorMapper.THREE
        )
    }

    /** The ready state the ping loop waits on and sets. */
    internal val isReady get() = readyFlag.isReady

    /** Builds and loads the page at start when the device is online, then follows the network. */
    private suspend fun setUpWebView() {
        if (networkStateManager.isConnected()) {
            withContext(Dispatchers.Main) { getOrCreateWebView() }
        }
        observeNetworkState()
    }

    /**
     * Called by the page through the bridge with each reply. The reply goes to the channel
     * registered under its id; the send suspends until the waiter receives it.
     */
    private fun handleMessage(message: String) {
        val id = try {
            json.parseToJsonElement(message).jsonObject["id"]?.jsonPrimitive?.contentOrNull
        } catch (e: Exception) {
            null
        }
        val channel = id?.let { pendingRequests.remove(it) }
        if (channel == null) {
            logDebug("No pending request for the received message: $message")
            return
        }
        scope.launch { channel.send(message) }
    }

    /** Loads the wallet page for this app into the given WebView. */
    @MainThread
    private fun sendTokenCoroutine(webView: WebView, token: String) {
        val url = Uri.parse(authBaseUrl).buildUpon()
            .appendPath("apps")
            .appendPath(appId)
            .appendPath("embedded-wallets")
            .appendQueryParameter("client_id", clientId)
            .appendQueryParameter("client_analytics_id", token)
            .build()
            .toString()
        webView.loadUrl(url)
    }

    private suspend fun setMfaTokenBlock(request: PrivyIFrameRequest<MfaSetTokenRequestData>, timeout: Duration): RpcResult =
        sendIframeRequestWithReadyWait(request, timeout, null)

    private suspend fun clearMfaRequestBlock(request: PrivyIFrameRequest<ClearMfaRequestData>, timeout: Duration): RpcResult =
        sendIframeRequestWithReadyWait(request, timeout, null)

    private suspend fun createAdditionalFactorBlock(
        request: PrivyIFrameRequest<CreateAdditionalWalletRequestData>,
        timeout: Duration,
        mfaToken: String?
    ): RpcResult = sendIframeRequestWithReadyWait(request, timeout, mfaToken)

    private suspend fun rpcRequestBlock(request: PrivyIFrameRequest<RpcRequestData>, timeout: Duration, mfaToken: String?): RpcResult =
        runIframeRequest(request, timeout.inWholeMilliseconds, mfaToken)

    /** Posts a serialized request to the page (on the main thread), creating the WebView if needed. */
    internal suspend fun postMessageRequest(webView: WebView?, message: String) {
        coroutineScope {
            @Suppress("UNCHECKED_CAST")
            (DispatchEventCoroutine(null, this@WebViewManager, message) as suspend CoroutineScope.() -> Unit)(this)
        }
    }

    internal suspend fun postMessageToWebView(message: String) = postMessageRequest(webView, message)

    /**
     * Sends a request with the offline check and the MFA gate, waiting up to timeout for the reply.
     * T names the reply's data type for the caller.
     */
    internal suspend fun <T> makeRequest(request: PrivyIFrameRequest<*>, timeout: Duration): IframeResponse<T> {
        if (networkStateManager.getNetworkState().isDisconnected()) {
            return ErrorInfo("device_not_connected", "The device is not connected to the internet.")
        }
        val mfaManager = mfaManagerDeferred?.value
        if (mfaManager == null) {
            logError("MFA manager not available for ${request.event} request")
            return ErrorInfo("mfa_manager_not_available", "MFA manager is not initialized. This should never happen.")
        }
        return mfaManager.runWithMfa(
            { mfaToken -> sendIframeRequestWithReadyWait(request, timeout, mfaToken) },
            { isRetryableError(it) },
            MfaPromptErrorMapper.FOUR
        )
    }
}
