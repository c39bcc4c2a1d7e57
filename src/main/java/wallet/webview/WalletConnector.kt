/*
 * Connects on-device wallets through the webview request channel and caches each wallet's
 * connection state under its account id. An init-time collector watches the auth state: on
 * Authenticated it launches a connect for the session's embedded wallet, and on any other state it
 * clears the cache. The public entry points first require an authenticated session, then go
 * through ensureWalletConnected, then connectIfDisconnected, which holds the mutex, then
 * connectWalletToDevice. That last step may call recoverWallet once, which then reconnects with
 * recovery disabled. Every outcome is returned as a Result, and on success it carries the entropy
 * id from the connect response as the address.
 */
package wallet.webview

import account.model.Account
import account.model.Authenticated
import account.model.InternalAuthSession as AuthenticatedUserSession
import account.model.SessionStore
import account.model.WalletClientType
import errors.HpkeException as WalletException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.AuthLogger
import java.util.Collections
import java.util.UUID
import kotlin.time.Duration.Companion.seconds
import webview.ConnectWalletRequestData
import webview.RecoverWalletRequestData
import webview.WebViewManager

/**
 * Used to connect a wallet to the app via the embedded wallet iframe
 * This class also listens to the auth state, connecting the embedded wallet on login
 * and forgetting connected wallets otherwise
 *
 * @param walletSdk - The webview manager
 * @param authStore - The global store
 * @param logger - The logger
 */
class WalletConnector(
    val walletSdk: WebViewManager,
    val logger: AuthLogger,
    val authStore: SessionStore,
) {
    /**
     * SupervisorJob keeps a failed child launch, such as a connect that throws, from cancelling
     * the scope and the auth collector running in it.
     */
    val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

    /**
     * Entries are added only by a successful connect, which sets them to Connected. A missing
     * entry is treated the same as a not-connected wallet.
     */
    val connectedWallets: MutableMap<EmbeddedWalletAddress, MutableStateFlow<WalletState>> =
        Collections.synchronizedMap(mutableMapOf())
    /**
     * Held across the whole connect sequence, including any recovery and reconnect, so only one
     * connect runs at a time.
     */
    val connectMutex = Mutex()

    init {
        scope.launch {
            // collectLatest cancels the block when a new state arrives. The connect is started
            // with scope.launch, so it belongs to the scope rather than this block and is not
            // cancelled by later auth changes.
            authStore.authState.collectLatest { authState ->
                if (authState is Authenticated) {
                    scope.launch {
                        // Reads the state again inside the launched job because it may have
                        // changed between the emission and the moment the job runs.
                        val currentState = authStore.authState.value
                        if (currentState is Authenticated) {
                            currentState.session.embeddedWallet()?.let {
                                ensureWalletConnected(currentState.session, it)
                            }
                        }
                    }
                } else {
                    // Clearing the cache on logout or any other non-authenticated state means the
                    // next login connects again instead of trusting stale Connected entries.
                    connectedWallets.clear()
                }
            }
        }
    }

    /**
     * Connects the user's embedded wallet specifically. If the user doesn't have an embedded wallet,
     * or is not logged in, the request will fail.
     */
    suspend fun connectEmbeddedWallet(): Result<AuthenticatedAndConnectedState> {
        // The return inside getOrElse exits connectEmbeddedWallet itself, passing the
        // authentication failure straight through.
        val user = getAuthenticatedUser().getOrElse { return Result.failure(it) }
        val embeddedWallet = user.embeddedWallet()
            ?: return "User doesn't have an embedded wallet.".asError()

        return ensureWalletConnected(user, embeddedWallet).map { address ->
            AuthenticatedAndConnectedState(user.accessToken, address)
        }
    }

    /**
     * Connects the provided wallet.
     * If the user is not logged in, the request will fail.
     */
    suspend fun connectSessionWallet(account: Account): Result<AuthenticatedAndConnectedState> {
        val user = getAuthenticatedUser().getOrElse { return Result.failure(it) }

        return ensureWalletConnected(user, account).map { address ->
            AuthenticatedAndConnectedState(user.accessToken, address)
        }
    }

    /**
     * Ensures the wallet is connected to the device. Since the connection is idempotent, if the
     * wallet is already connected, subsequent calls to this function will have no effect.
     */
    suspend fun ensureWalletConnected(
        user: AuthenticatedUserSession,
        account: Account,
    ): Result<EthereumAddress> {
        // Only OnDevice wallets go through the webview, and every other client type fails
        // immediately.
        if (account.walletClientType != WalletClientType.OnDevice) {
            logger.verbose("This wallet type does not need to be connected via webview.")
            return Result.failure(WalletException("Wallet type does not need to be connected via webview.", false))
        }

        // This is an unlocked fast path. If there is no entry, or the entry holds any state other
        // than Connected, the code falls through to a real connect attempt.
        when (val walletState = connectedWallets[account.id]?.value) {
            is Connected -> {
                logger.debug("Wallet already connected.")
                return Result.success(walletState.walletAddress)
            }
            else -> logger.debug("Wallet exists and is not connected, attempting to connect.")
        }

        // The user's access token is passed in as the walletId argument.
        return connectIfDisconnected(user.accessToken, account)
    }

    suspend fun connectIfDisconnected(
        walletId: String,
        embeddedWallet: Account,
    ): Result<EthereumAddress> = when (val walletState = connectedWallets[embeddedWallet.id]?.value) {
        is Connected -> {
            logger.info("Wallet already connected, no op.")
            Result.success(walletState.walletAddress)
        }
        else -> { // Ensure there is only a single process attempting connection
            // A caller that waited here finds the wallet already Connected through the re-check in
            // connectWalletToDevice after the first holder succeeds.
            connectMutex.withLock {
                // Passing true allows one recovery pass if the device lacks the wallet.
                connectWalletToDevice(walletId, embeddedWallet, attemptRecovery = true)
            }
        }
    }

    suspend fun connectWalletToDevice(
        walletId: String,
        account: Account,
        attemptRecovery: Boolean,
    ): Result<EthereumAddress> {
        // Re-checks under the mutex, since another caller may have connected this account while
        // this one was waiting for the lock.
        when (val walletState = connectedWallets[account.id]?.value) {
            is Connected -> {
                logger.info("Wallet already connected, no op.")
                return Result.success(walletState.walletAddress)
            }
            else -> {
                val embeddedWalletAccount = account.toEmbeddedWalletAccount()

                val request = IFrameRequest(
                    id = UUID.randomUUID().toString().lowercase(),
                    event = PrivyIFrameEvent.Connect,
                    data = ConnectWalletRequestData(walletId, embeddedWalletAccount),
                )
                // Waits up to 30 seconds. The response is either ErrorInfo or SuccessResult.
                when (val connectResponse = walletSdk.makeRequest<ConnectWalletResponseData>(
                    request,
                    timeout = 30.seconds,
                )) {
                    is ErrorInfo -> {
                        // Recovery is attempted only for the "wallet_not_on_device" error type
                        // while attemptRecovery is true. On the first call that error leads to
                        // recoverWallet. The reconnect after recovery passes false, so a second
                        // identical error returns a failure instead of looping.
                        if (connectResponse.type != "wallet_not_on_device" || !attemptRecovery) {
                            logger.error("Error connecting wallet: ${connectResponse.message}")
                            return Result.failure(WalletException(connectResponse.message))
                        } else {
                            logger.info("Wallet needs recovery. Attempting to recover.")
                            return recoverWallet(walletId, account)
                        }
                    }
                    is SuccessResult -> {
                        logger.info("Wallet '${account.id}' connected!")
                        val walletState =
                            connectedWallets.getOrPut(account.id) { MutableStateFlow(Unknown) }
                        // The response value is cast to ConnectWalletResponse, and its entropyId
                        // becomes both the cached address and the returned address.
                        walletState.value = Connected((connectResponse.value as ConnectWalletResponse).data.entropyId)
                        return Result.success((connectResponse.value as ConnectWalletResponse).data.entropyId)
                    }
                }
            }
        }
    }

    suspend fun recoverWallet(
        walletId: String,
        account: Account,
    ): Result<EthereumAddress> {
        val embeddedWalletAccount = account.toEmbeddedWalletAccount()
        // The recover request carries the account's entropy source id and type along with the
        // walletId.
        val request = IFrameRequest(
            id = UUID.randomUUID().toString().lowercase(),
            event = PrivyIFrameEvent.Recover,
            data = RecoverWalletRequestData(
                walletId,
                embeddedWalletAccount.entropySource.entropyId,
                embeddedWalletAccount.entropySource.entropyType,
            ),
        )
        when (
            val result: IframeResponse<RecoverWalletResponseData> =
                walletSdk.makeRequest<RecoverWalletResponseData>(request, timeout = 30.seconds)
        ) {
            is ErrorInfo -> {
                logger.error("Error recovering wallet: ${result.message}")
                return Result.failure(WalletException(result.message))
            }
            is SuccessResult -> {
                logger.info("Successfully recovered wallet. Attempting to connect wallet now.")
                // This still runs inside the caller's connectMutex.withLock. connectWalletToDevice
                // takes no lock of its own, so the non-reentrant Mutex is not acquired twice.
                return connectWalletToDevice(walletId, account, false)
            }
        }
    }

    /**
     * Returns the current user session if authenticated, else a failure
     */
    fun getAuthenticatedUser(): Result<AuthenticatedUserSession> =
        (authStore.authState.value as? Authenticated)?.session?.let {
            // Succeeds only when the current state is Authenticated. Any other state yields the
            // "not authenticated" failure.
            Result.success(it)
        } ?: "User is not authenticated.".asError()

    /**
     * Whether the current user is authenticated and has an embedded wallet
     */
    fun hasEmbeddedWallet(): Boolean? {
        // Reads the current state synchronously. The result is false when not authenticated,
        // otherwise it reports whether the session has an embedded wallet.
        val authState = authStore.authState.value
        return if (authState is Authenticated) {
            authState.session.embeddedWallet() != null
        } else {
            false
        }
    }

    /**
     * Returns embedded wallet account if available
     */
    private fun AuthenticatedUserSession.embeddedWallet(): Account? = user.linkedAccounts.walletAccount()
}
