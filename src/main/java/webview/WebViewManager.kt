package webview

import account.model.SessionManager
import android.content.Context
import android.util.Log
import android.webkit.WebView
import androidx.annotation.MainThread
import app.mfa.MfaGate
import app.mfa.RetryableErrors
import app.rpc.RpcRequest
import app.security.NetworkStateManager
import app.session.RequestIdProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeout
import kotlinx.serialization.json.Json
import kotlinx.serialization.modules.SerializersModule
import kotlinx.serialization.modules.polymorphic
import solana.wire.SignMessageResponse
import wallet.rpc.EncodedBytes
import wallet.rpc.RawBytes
import wallet.webview.ClearMfaRequestData
import wallet.webview.ErrorInfo
import wallet.webview.IFrameEvent
import wallet.webview.IFrameRequest
import wallet.webview.MfaSetTokenRequestData
import wallet.webview.RpcResult
import wallet.webview.SolanaSignMessageResponseData
import wallet.webview.SuccessResult
import wallet.webview.WalletRpcResponse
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
    private val networkStateManager: NetworkStateManager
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
    @Volatile internal var webView: WebView? = null

    private val readyFlag = ReadyFlag(1)
    /**
     * Serializes ready checks so concurrent callers share one ping loop instead of each pinging
     * the iframe.
     */
    private val loadMutex = Mutex()
    internal var mfaManagerDeferred: Lazy<MfaGate>? = null

    /**
     * Keyed by the lowercase request UUID. Each channel is filled when the iframe reply with that
     * id arrives. The map is a plain mutable map with no synchronization of its own.
     */
    internal val pendingRequests = mutableMapOf<String, Channel<String>>()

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
        // Allow serializing/deserializing polymorphic subclass hierarchies
        serializersModule =
            SerializersModule {
                // Each polymorphic subclass must be registered here, or encoding and decoding it
                // fails at runtime.
                polymorphic(AuthState::class) {
                    subclass(Authenticated::class, Authenticated.serializer())
                    subclass(Unauthenticated::class, Unauthenticated.serializer())
                    subclass(NotReady::class, NotReady.serializer())
                }
                polymorphic(SetAuthTokenMethod::class) {
                    subclass(
                        AbstractSetAuthTokenMethod.SetWalletxAuthTokenMethod::class,
                        AbstractSetAuthTokenMethod.SetWalletxAuthTokenMethod.serializer()
                    )
                    subclass(
                        AbstractSetAuthTokenMethod.SetAppAuthTokenMethod::class,
                        AbstractSetAuthTokenMethod.SetAppAuthTokenMethod.serializer()
                    )
                }
            }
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
    internal fun getOrCreateWebView(): WebView {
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
            withTimeout(timeout) { pingReadyLoop() }
        } catch (e: CancellationException) {
            // Cancellations, including the timeout, fail gracefully
            logInfo("Ping ready cancelled with exception: ${e.message}")
            // The timeout surfaces as a failed Result instead of propagating cancellation, so the
            // caller's coroutine keeps running.
            Result.failure(e)
        }
    }

    private fun isRetryableError(error: RpcResult?): Boolean {
        // Only ErrorInfo results whose type is listed in RetryableErrors are offered to the MFA
        // gate for retry. Success and null are never retried.
        return error is ErrorInfo && RetryableErrors.types.contains(error.type)
    }

    private suspend fun sendTokenToWebView(webView: WebView) {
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
    internal suspend fun syncMfaTokenToIframe(mfaToken: String?) {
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
            val userState = sessionManager.authManager.stateStore.authState.value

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

    private fun createWebView(): WebView {
        return WebView(context).apply {
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            // Add JavaScript interface for communication
            addJavascriptInterface(WebViewMessageBridge(::handleMessage), "AndroidProxy")

            webViewClient = ManagedWebViewClient(this@WebViewManager, this)
        }
    }

    internal fun logError(message: String) {
        if (logEnabled) {
            Log.e("WalletWebView", message)
        }
    }

    internal fun logDebug(message: String) {
        if (debugEnabled && logEnabled) {
            Log.d("WalletWebView", "(Internal) $message")
        }
    }

    internal fun logInfo(message: String) {
        if (logEnabled) {
            Log.i("WalletWebView", message)
        }
    }

    private suspend fun setMfaToken(request: MfaSetTokenRequestData): RpcResult {
        // The lowercase UUID is the match id that links the iframe reply to its pending channel.
        val matchId = UUID.randomUUID().toString().lowercase()
        val request = IFrameRequest(matchId, IFrameEvent.SetMfaToken, request)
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
        return mfaManager.runWithMfa({ setMfaTokenBlock(request, timeout) }, { isRetryableError(it) }, MfaPromptErrorMapper)
    }

    public suspend fun sendRpc(request: RpcRequest, accessToken: String, signature: ByteArray): Result<SignMessageResponse> {
        val matchId = UUID.randomUUID().toString().lowercase()
        val request =
            IFrameRequest(
                id = matchId,
                event = IFrameEvent.Rpc,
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
                { rpcRequestBlock(request, timeout) },
                { isRetryableError(it) },
                MfaPromptErrorMapper
            )
        return when (rpcResult) {
            is SuccessResult -> {
                // Extract the signature from the response
                val data = ((rpcResult.value as WalletRpcResponse).data.response.data as SolanaSignMessageResponseData)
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
                event = IFrameEvent.ClearMfa,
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

        return mfaManager.runWithMfa({ clearMfaRequestBlock(request, timeout) }, { isRetryableError(it) }, MfaPromptErrorMapper)
    }

    public suspend fun createAdditionalFactor(
        accessToken: String,
        entropyId: String,
        entropyIdVerifier: String,
        appId: String,
        chainType: Int
    ): RpcResult {
        val matchId = UUID.randomUUID().toString().lowercase()
        val data =
            CreateAdditionalWalletRequestData(
                chainType,
                accessToken = accessToken,
                entropyId = entropyId,
                entropyIdVerifier = entropyIdVerifier,
                appId = appId
            )
        val request =
            IFrameRequest(
                id = matchId,
                event = IFrameEvent.CreateAdditional,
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
            { createAdditionalFactorBlock(request, timeout) },
            { isRetryableError(it) },
            MfaPromptErrorMapper
        )
    }
}
