/*
 * Routes embedded-wallet work for Ethereum and Solana: wallet creation, chain lookups and signing
 * RPCs. Creation and chain lookups first load the app config and build a WalletCreator from its
 * wallet config; a config failure is returned unchanged. The connect methods run creation inside a
 * session taken from the lazily built SessionRepository. Each signing RPC resolves a client for
 * the wallet through chainResolver, reads the current session's access token and hands both to
 * that client, so a session failure becomes the call's failure.
 */
package app.rpc

import account.model.EmbeddedEthereumWalletAccount
import account.model.EmbeddedSolanaWalletAccount
import account.model.InternalAuthSession
import account.model.SessionStore
import backoff.BackoffConfig
import app.account.SessionRepository
import app.wallet.LazyPair
import app.wallet.WalletCreator
import appconfig.AppConfigRepository
import errors.HpkeException
import kotlinx.datetime.Clock
import logging.AuthLogger
import wallet.DefaultRpcMethod
import app.rpc.ethereum.JsonRpcRequest as EthereumRpcRequest
import solana.wire.SendOptions
import solana.wire.SolanaCluster
import wallet.webview.WalletConnector
import wallet.EmbeddedWalletRepository

/**
 * Internal bridge for embedded-wallet orchestration.
 */
public class EmbeddedWalletManager(
    private val authLogger: AuthLogger,
    private val sessionStore: SessionStore,
    val webViewWalletConnector: WalletConnector,
    private val chainResolver: LazyPair,
    private val sessionRepositoryLazy: Lazy<SessionRepository>,
    private val appConfigRepository: AppConfigRepository,
    private val walletCreatorLazy: LazyPair,
    private val embeddedWalletRepository: EmbeddedWalletRepository,
    private val backoffConfig: BackoffConfig
) {

    /**
     * Creates an Ethereum embedded wallet.
     *
     * Fails with an error when [allowAdditional] is false.
     *
     * @param allowAdditional True to allow the creation of the wallet; false to fail instead.
     * @param retryCount Number of times to retry on failure.
     * @param backoffConfig Configuration for retry backoff behavior.
     */
    public suspend fun createEthereumWallet(
        allowAdditional: Boolean,
        chainId: String,
        retryCount: Int,
        backoffConfig: BackoffConfig
    ): Result<EthereumWallet> {
        // The allowAdditional flag is the only guard here. When it is true, the request goes
        // straight to requestWalletCreation with the caller's chain, retry count and backoff. The
        // backoffConfig parameter shadows the constructor field of the same name, so the value
        // passed in is the one used.
        return if (allowAdditional) {
            requestWalletCreation(chainId = chainId, retries = retryCount, backoff = backoffConfig)
        } else {
            // A refusal builds an HpkeException with the same text that is logged below and
            // returns it as a failed Result instead of throwing it. The second constructor
            // argument is passed as false.
            val error =
                HpkeException(
                    message = "User already has an embedded wallet. To create an additional wallet, set allowAdditional to true.",
                    false
                )
            authLogger.logError(
                "User already has an embedded wallet. To create an additional wallet, set allowAdditional to true."
            )
            Result.failure(error)
        }
    }

    /**
     * Creates a Solana embedded wallet.
     *
     * Fails with an error when [allowAdditional] is false.
     *
     * @param allowAdditional True to allow the creation of the wallet; false to fail instead.
     * @param retryCount Number of times to retry on failure.
     * @param backoffConfig Configuration for retry backoff behavior.
     */
    public suspend fun createSolanaWallet(
        allowAdditional: Boolean,
        chainId: String,
        retryCount: Int,
        backoffConfig: BackoffConfig,
    ): Result<EmbeddedSolanaWallet> {
        // Mirrors createEthereumWallet: true delegates to requestSolanaWallet with the caller's
        // values, and false returns a logged HpkeException failure.
        return if (allowAdditional) {
            requestSolanaWallet(chainId = chainId, retries = retryCount, backoff = backoffConfig)
        } else {
            val error =
                HpkeException(
                    message = "User already has an embedded wallet. To create an additional wallet, set allowAdditional to true.",
                    false
                )
            authLogger.logError(
                "User already has an embedded wallet. To create an additional wallet, set allowAdditional to true."
            )
            Result.failure(error)
        }
    }

    /**
     * Loads the app config on every call and builds a WalletCreator from its walletConfig.
     * getOrElse is inline, so the return inside its lambda exits this function with the config
     * failure unchanged.
     */
    private suspend fun resolveWalletCreator(): Result<WalletCreator> {
        val config =
            appConfigRepository.getAppConfig().getOrElse { throwable ->
                return Result.failure(throwable)
            }
        return Result.success(walletCreatorLazy.walletCreator(config.walletConfig))
    }

    /** Resolves an EIP-155 chain for the current wallet state. */
    public suspend fun resolveEthereumChain(walletId: String?, address: String?): Result<EIP155Chain> {
        // Same early-return pattern: a config failure becomes this method's result, and otherwise
        // the creator's own Result is passed back as it is.
        val walletCreator = resolveWalletCreator().getOrElse { throwable -> return Result.failure(throwable) }
        return walletCreator.ethereumChain(walletId, address)
    }

    /** Resolves a Solana chain for the current wallet state. */
    public suspend fun resolveSolanaChain(walletId: String?, address: String?): Result<SolanaChain> {
        val walletCreator = resolveWalletCreator().getOrElse { throwable -> return Result.failure(throwable) }
        return walletCreator.solanaChain(walletId, address)
    }

    /**
     * No allowAdditional check happens here, so callers that reach this method directly bypass the
     * guard in createSolanaWallet.
     */
    public suspend fun requestSolanaWallet(
        chainId: String,
        retries: Int,
        backoff: BackoffConfig,
    ): Result<EmbeddedSolanaWallet> {
        val walletCreator = resolveWalletCreator().getOrElse { throwable -> return Result.failure(throwable) }
        return walletCreator.createSolanaWallet(chainId, retries, backoff)
    }

    /**
     * Ethereum counterpart of requestSolanaWallet, and likewise without the allowAdditional guard.
     */
    public suspend fun requestWalletCreation(
        chainId: String,
        retries: Int,
        backoff: BackoffConfig,
    ): Result<EthereumWallet> {
        val walletCreator = resolveWalletCreator().getOrElse { throwable -> return Result.failure(throwable) }
        return walletCreator.createEthereumWallet(chainId, retries, backoff)
    }

    /**
     * The return type is inferred from run's last expression, which is executionResult.
     */
    public suspend fun connectEthereum(allowAdditional: Boolean) =
        run {
            // Event timestamp and properties are built here but not reported.
            Clock.System.now().toEpochMilliseconds()
            mapOf("chain-type" to "ethereum")
            // The flag is forced to true when the session user has no linked
            // EmbeddedEthereumWalletAccount, so a first wallet is always allowed. Example: if
            // allowAdditional is false and linkedAccounts holds only a Solana embedded account,
            // none returns true and creation proceeds. If an Ethereum embedded account is present,
            // none returns false and the call fails with the HpkeException. Chain "0x1", 3 retries
            // and the default backoff are fixed here.
            val executionResult =
                getWalletService().runWithSession { session: InternalAuthSession ->
                    createEthereumWallet(
                        allowAdditional = allowAdditional || session.user.linkedAccounts.none { it is EmbeddedEthereumWalletAccount },
                        chainId = "0x1",
                        retryCount = 3,
                        backoffConfig = BackoffConfig.default,
                    )
                }
            // onSuccess and onFailure run only for their side effects and hand back the same
            // Result, so executionResult is returned unchanged at the end.
            executionResult.onSuccess {
                Clock.System.now().toEpochMilliseconds()
                mapOf("chain-type" to "ethereum")
            }
            // The error text falls back to toString() when the throwable has no message.
            executionResult.onFailure { throwable ->
                val errorMessage = throwable.message ?: throwable.toString()
                Clock.System.now().toEpochMilliseconds()
                mapOf(
                    "chain-type" to "ethereum",
                    "error" to errorMessage,
                )
            }
            executionResult
        }

    public suspend fun connectSolana(allowAdditional: Boolean) =
        run {
            // Event timestamp and properties are built here but not reported.
            Clock.System.now().toEpochMilliseconds()
            mapOf("chain-type" to "solana")
            // Same rule as connectEthereum, but it checks for EmbeddedSolanaWalletAccount. The
            // chain id "0x1", 3 retries and the default backoff are also passed for Solana.
            val executionResult =
                getWalletService().runWithSession { session: InternalAuthSession ->
                    createSolanaWallet(
                        allowAdditional = allowAdditional || session.user.linkedAccounts.none { it is EmbeddedSolanaWalletAccount },
                        chainId = "0x1",
                        retryCount = 3,
                        backoffConfig = BackoffConfig.default,
                    )
                }
            // Like the Ethereum path, these handlers leave executionResult untouched.
            executionResult.onSuccess {
                Clock.System.now().toEpochMilliseconds()
                mapOf("chain-type" to "solana")
            }
            executionResult.onFailure { throwable ->
                val errorMessage = throwable.message ?: throwable.toString()
                Clock.System.now().toEpochMilliseconds()
                mapOf(
                    "chain-type" to "solana",
                    "error" to errorMessage,
                )
            }
            executionResult
        }

    /**
     * Lazy semantics: the SessionRepository is created on first access and the same instance is
     * returned afterwards. Every session-dependent method here reads it through this accessor.
     */
    public fun getWalletService(): SessionRepository = sessionRepositoryLazy.value

    /** The auth state store the manager reads the session from. */
    public val walletProvider: SessionStore get() = sessionStore

    /**
     * Passes the request unchanged to embeddedWalletRepository.handleRequest with
     * DefaultRpcMethod. The return type is whatever that call returns.
     */
    public suspend fun fetchWalletKeys(request: EthereumRpcRequest) =
        embeddedWalletRepository.handleRequest(
            rpcRequest =
                request,
            method = DefaultRpcMethod,
        )

    public suspend fun ethereumRpc(wallet: EmbeddedWalletAccount, method: EthereumRpcRequest): Result<Any?> {
        // The client is resolved before the session is read, so this step runs even when the
        // session lookup then fails.
        val chain = chainResolver.rpcClient(wallet)
        // map keeps only the access token. A failed getSession stays a failure carrying the same
        // throwable.
        val accessTokenResult = getWalletService().getSession().map { session -> session.accessToken }
        // On success the token goes to the client's ethereumRpc. On failure the throwable is
        // rewrapped, so the RPC is never attempted without a token.
        val result =
            accessTokenResult.fold(
                onSuccess = { oauthToken -> chain.ethereumRpc(method, wallet, oauthToken) },
                onFailure = { throwable -> Result.failure(throwable) },
            )
        // This observes failures from both the session lookup and the RPC itself without altering
        // the result returned below.
        result.onFailure { throwable ->
            val errorMessage = throwable.message ?: throwable.toString()
            // Event timestamp and properties are built here but not reported.
            Clock.System.now().toEpochMilliseconds()
            mapOf("operation" to "ethereumRpc", "error-message" to errorMessage)
        }
        return result
    }

    public suspend fun solanaSignAndSendTransactionRpc(
        wallet: EmbeddedWalletAccount,
        solanaTxBytes: ByteArray,
        solanaChain: SolanaCluster,
        rpcUrl: String,
        sendOptions: SendOptions,
    ): Result<Any?> {
        // The flow is the same as in ethereumRpc: client first, then the session token, then the
        // call.
        val chain = chainResolver.rpcClient(wallet)
        val accessTokenResult = getWalletService().getSession().map { session -> session.accessToken }
        // The transaction bytes, cluster, wallet, token, RPC URL and send options are forwarded to
        // signAndSendTransaction in that order.
        val result =
            accessTokenResult.fold(
                onSuccess = { oauthToken ->
                    chain.signAndSendTransaction(
                        solanaTxBytes,
                        solanaChain,
                        wallet,
                        oauthToken,
                        rpcUrl,
                        sendOptions,
                    )
                },
                onFailure = { throwable -> Result.failure(throwable) },
            )
        // Records the failure under this operation's name, whether it came from the session or
        // from the send.
        result.onFailure { throwable ->
            val errorMessage = throwable.message ?: throwable.toString()
            // Event timestamp and properties are built here but not reported.
            Clock.System.now().toEpochMilliseconds()
            mapOf("operation" to "solanaSignAndSendTransactionRpc", "error-message" to errorMessage)
        }
        return result
    }

    /**
     * Same token-then-call flow, with the message bytes passed to signMessage after the wallet and
     * token.
     */
    public suspend fun solanaSignMessageRpc(wallet: EmbeddedWalletAccount, message: ByteArray): Result<Any?> {
        val chain = chainResolver.rpcClient(wallet)
        val accessTokenResult = getWalletService().getSession().map { session -> session.accessToken }
        val result =
            accessTokenResult.fold(
                onSuccess = { oauthToken -> chain.signMessage(wallet, oauthToken, message) },
                onFailure = { throwable -> Result.failure(throwable) },
            )
        // Leaves the result unchanged; only failures reach this handler.
        result.onFailure { throwable ->
            val errorMessage = throwable.message ?: throwable.toString()
            // Event timestamp and properties are built here but not reported.
            Clock.System.now().toEpochMilliseconds()
            mapOf("operation" to "solanaSignMessageRpc", "error-message" to errorMessage)
        }
        return result
    }

    /**
     * Same flow again: signTransaction receives the wallet, the token and the transaction bytes.
     */
    public suspend fun solanaSignTransactionRpc(wallet: EmbeddedWalletAccount, solanaTxBytes: ByteArray): Result<Any?> {
        val chain = chainResolver.rpcClient(wallet)
        val accessTokenResult = getWalletService().getSession().map { session -> session.accessToken }
        val result =
            accessTokenResult.fold(
                onSuccess = { oauthToken -> chain.signTransaction(wallet, oauthToken, solanaTxBytes) },
                onFailure = { throwable -> Result.failure(throwable) },
            )
        // As in the other RPC methods, a missing message falls back to toString(), and the result
        // is returned unchanged.
        result.onFailure { throwable ->
            val errorMessage = throwable.message ?: throwable.toString()
            // Event timestamp and properties are built here but not reported.
            Clock.System.now().toEpochMilliseconds()
            mapOf("operation" to "solanaSignTransactionRpc", "error-message" to errorMessage)
        }
        return result
    }
}
