package account.model

import api.toResult
import app.account.AuthException
import app.account.AuthSession
import app.account.AuthStatusCodes
import app.account.AuthTokens
import app.account.CachedRefreshTask
import app.account.EmailCodeCredential
import app.account.EmailOtpCredential
import app.account.Identifier
import app.account.OAuthCredential
import app.account.PasskeyCredential
import app.account.PasskeyLoginRequest
import app.account.PasskeySignupRequest
import app.account.PhoneOtpCredential
import app.account.SmsCodeCredential
import app.auth.session.InternalAuthSessionTokens
import app.auth2.JwtMfaHandler
import app.mfa.MfaService
import app.rpc.ChainType
import auth.Loading
import auth.session.CustomAuth
import auth.session.EmailAddressAccount
import auth.session.LinkedAccount
import auth.session.Passkey
import auth.session.PhoneNumberAccount
import auth.session.PrivyUserResponse
import auth.session.RawAuthSessionResponse
import auth.session.Sms
import auth.session.Totp
import auth.session.WalletAccount
import backoff.BackoffConfig
import kotlin.time.Duration
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.longOrNull
import logging.AuthLogger
import network.AuthHttpError
import network.HttpFailure
import network.NetworkFailure
import network.NetworkResult
import network.NetworkSuccess
import refresh.ActionType
import auth.session.DiscordOAuthAccount as DiscordOAuthAccountResponse
import auth.session.GoogleOAuthAccount as GoogleOAuthAccountResponse
import auth.session.MfaMethod as MfaMethodResponse
import auth.session.PasskeyAccount as PasskeyAccountResponse
import auth.session.TelegramAccount as TelegramAccountResponse
import network.Result as RefreshResult

/**
 * The signed-in user object the session manager hands out; its user factory builds it from the
 * manager itself.
 */
interface AuthUser {
    fun getUserId(): String
}

/**
 * Owns the session: logs in and out, keeps the tokens fresh and the user current, and keeps
 * [store] (and through it the stored tokens) in step. The stored tokens are restored on the
 * first [markReady]; while that restore waits for the network the state is [Loading].
 */
class SessionManager(
    private val authApi: AuthApi,
    @JvmField val store: SessionStore,
    private val logger: AuthLogger,
    private val jwtHandler: JwtMfaHandler,
    private val refreshService: AuthSession,
    ioDispatcher: CoroutineDispatcher,
    // true lets onNetworkRestored retry a restore that failed for lack of network
    private val networkRestored: Boolean,
    @Suppress("unused") private val mfaService: MfaService,
    private val backoffConfig: BackoffConfig,
    userFactory: (SessionManager) -> AuthUser,
) {
    /** Built once, on first use; it reads the live auth state of this manager. */
    val user: AuthUser by lazy { userFactory(this) }

    /** [user] while a session is held, else null. */
    val currentUser: AuthUser?
        get() = if (store.authState.value is Authenticated) user else null

    /**
     * Supplies the custom-auth token of the app's own sign-in, or null when signed out there;
     * set by the SDK setup when custom auth is configured.
     */
    @Volatile
    var customAuthTokenProvider: (suspend () -> String?)? = null

    /** Refresh tasks run here, so a caller's cancellation does not cancel a shared refresh. */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)
    /**
     * This lock is separate from restoreLock, so an OAuth flow never waits on a restore. A Mutex
     * is not reentrant, so calling runExclusive from inside its block would suspend forever.
     */
    private val exclusiveLock = Mutex()
    private val restoreLock = Mutex()

    /** The stored tokens of a restore that could not reach the server yet. */
    @Volatile
    private var pendingRestore: InternalAuthSessionTokens? = null

    private val session: InternalAuthSession?
        get() = (store.authState.value as? Authenticated)?.session

    /** Runs [block] while no other exclusive block runs (one OAuth flow at a time). */
    suspend fun <T> runExclusive(block: suspend () -> T): T = exclusiveLock.withLock { block() }

    fun <T> runIfAuthenticated(onAuthenticated: (InternalAuthSession) -> T, otherwise: () -> T): T {
        val current = session ?: return otherwise()
        return onAuthenticated(current)
    }

    /** Restores the stored session the first time it is called; later calls return at once. */
    suspend fun markReady() {
        // This is a fast path without the lock. The state is checked again under the lock below,
        // because another caller may have finished the restore while this one waited.
        if (store.authState.value !is NotReady) return
        restoreLock.withLock {
            if (store.authState.value !is NotReady) return
            // A failed read is treated like having no stored session, so the state becomes
            // Unauthenticated instead of the exception propagating.
            val tokens = try {
                store.authSessionStore.tokensStore.first() as InternalAuthSessionTokens?
            } catch (e: Exception) {
                logger.error("Failed to read the stored session: ${e.message}")
                null
            }
            if (tokens == null) {
                setState(Unauthenticated.INSTANCE)
                return
            }
            // Leaving NotReady first means later markReady calls return at once, even while this
            // restore is still retrying.
            setState(Loading)
            // The restore runs under restoreLock, backoff delays included, so it never overlaps
            // the retry in onNetworkRestored.
            restore(tokens)
        }
    }

    /** Retries a restore that failed for lack of network, where one is pending, then refreshes the current user. */
    suspend fun onNetworkRestored(): Result<AuthUser> {
        // This unlocked check only skips the lock when there is nothing to retry.
        if (networkRestored && pendingRestore != null) {
            restoreLock.withLock {
                val tokens = pendingRestore
                // Both conditions are rechecked under the lock. A login or logout in the meantime
                // clears pendingRestore or moves the state off Loading, and then the stale stored
                // tokens are not restored.
                if (tokens != null && store.authState.value is Loading) restore(tokens)
            }
        }
        return refreshUser()
    }

    /** The current session, its tokens refreshed first when the access token expires soon. */
    suspend fun ensureSession(): Result<InternalAuthSession> {
        // While another caller's restore is under way the state is Loading, so markReady returns
        // at once, no session is found and this call fails.
        markReady()
        val current = session ?: return Result.failure(AuthException("User is not authenticated."))
        if (!expiresSoon(current.accessToken)) return Result.success(current)
        return refreshTokens(current)
    }

    /** Runs [block] with a fresh session; fails without running it when none is held. */
    suspend fun <T> useSession(block: suspend (InternalAuthSession) -> Result<T>): Result<T> {
        val current = ensureSession().getOrElse { return Result.failure(it) }
        return block(current)
    }

    /** Refreshes the tokens now and then reloads the user. */
    suspend fun refresh(): Result<AuthUser> {
        markReady()
        val current = session ?: return Result.failure(AuthException("User is not authenticated."))
        // This refreshes regardless of how far off expiry is; a failure stops before the user is
        // reloaded.
        refreshTokens(current).getOrElse { return Result.failure(it) }
        return refreshUser()
    }

    /** Reloads the user (and identity token) of the current session. */
    suspend fun refreshUser(): Result<AuthUser> =
        useSession { current ->
            val response = authApi.getUserInfo(current.accessToken).toResult().getOrElse { return@useSession Result.failure(it) }
            // The state is re-read after the network call, so tokens rotated by a refresh during
            // getUserInfo are kept rather than overwritten by the older pair in current.
            val latest = session ?: current
            // The new identity token is used when the answer has one; otherwise the session's
            // existing one is kept.
            setState(Authenticated(InternalAuthSession(response.user.toUser(), latest.accessToken, latest.refreshToken, response.identityToken ?: latest.identityToken, latest.loginMethod)))
            Result.success(user)
        }

    /** Ends the session on the server (a failure there is only logged) and forgets it here. */
    suspend fun logout() {
        val current = session
        if (current != null) {
            authApi.logout(current.accessToken, current.refreshToken).toResult()
                .onFailure { logger.warn("Logout request failed: ${it.message}") }
        }
        // This runs whether or not the server call succeeded, so onNetworkRestored cannot bring
        // back the old stored session.
        pendingRestore = null
        setState(Unauthenticated.INSTANCE)
    }

    /** Signs in with an email/SMS code, OAuth or passkey credential. */
    suspend fun handleLogin(credential: Any): Result<AuthUser> {
        val loginMethod = loginMethodOf(credential)
            ?: return Result.failure(AuthException("Unsupported credential."))
        return startSession(loginMethod) { authApi.authenticate(credential) }
    }

    suspend fun loginWithPasskey(request: PasskeyLoginRequest): Result<AuthUser> = handleLogin(request)

    suspend fun signupWithPasskey(request: PasskeySignupRequest): Result<AuthUser> =
        startSession(AccessTokenKind.PASSKEY) { authApi.register(request) }

    suspend fun authenticateWithOAuth(credential: OAuthCredential): Result<AuthUser> = handleLogin(credential)

    /** Signs in with a ready login body (SIWE/SIWS message and signature). */
    suspend fun authenticate(loginMethod: AccessTokenKind, body: JsonObject): Result<AuthUser> =
        startSession(loginMethod) { authApi.authenticate(loginMethod, body) }

    /** Signs in with the token of [customAuthTokenProvider]. */
    suspend fun loginWithCustomAuth(): Result<AuthUser> {
        // The volatile provider is read once, so the null check and the call use the same value.
        val provider = customAuthTokenProvider
            ?: return Result.failure(AuthException("Custom auth is not configured."))
        val token = provider() ?: return Result.failure(AuthException("No custom auth token available."))
        return startSession(AccessTokenKind.CUSTOM_AUTH) { authApi.authenticateWithCustomToken(token) }
    }

    /** Links an email/SMS code, OAuth or passkey credential to the signed-in user. */
    suspend fun link(credential: Any): Result<AuthUser> =
        useSession { current -> applyUser(authApi.link(credential, current.accessToken)) }

    suspend fun linkCredential(credential: PasskeyCredential): Result<AuthUser> = link(credential)

    /** Links with a ready body (SIWE/SIWS message and signature). */
    suspend fun link(loginMethod: AccessTokenKind, body: JsonObject): Result<AuthUser> =
        useSession { current -> applyUser(authApi.link(loginMethod, body, current.accessToken)) }

    /** Unlinks the account named by [identifier] from the signed-in user. */
    suspend fun unlink(identifier: Identifier): Result<AuthUser> =
        useSession { current -> applyUser(authApi.unlinkAccount(identifier, current.accessToken)) }

    /** Replaces the user's email address or phone number with the one [identifier] names. */
    suspend fun updateContact(identifier: Any): Result<AuthUser> =
        useSession { current -> applyUser(authApi.updateAccount(identifier, current.accessToken)) }

    private suspend fun setState(state: Validatable) {
        store.load(state)
    }

    private suspend fun startSession(
        loginMethod: AccessTokenKind,
        call: suspend () -> NetworkResult<RawAuthSessionResponse>,
    ): Result<AuthUser> {
        val response = call().toResult().getOrElse { return Result.failure(it) }
        val user = response.user
        val token = response.token
        val refreshToken = response.refreshToken
        // All three fields are required; a partial answer leaves the current state untouched.
        if (user == null || token == null || refreshToken == null) {
            return Result.failure(AuthException("The server did not return a session."))
        }
        // A new login supersedes any stored session that is still waiting for the network.
        pendingRestore = null
        setState(Authenticated(InternalAuthSession(user.toUser(), token, refreshToken, response.identityToken, loginMethod)))
        return Result.success(this.user)
    }

    private suspend fun applyUser(result: NetworkResult<PrivyUserResponse>): Result<AuthUser> {
        val response = result.toResult().getOrElse { return Result.failure(it) }
        // The session is re-read after the call. If the user logged out meanwhile, the server's
        // user is dropped and this fails.
        val current = session ?: return Result.failure(AuthException("User is not authenticated."))
        // Only the user is replaced; tokens, identity token and login method are carried over.
        setState(Authenticated(InternalAuthSession(response.toUser(), current.accessToken, current.refreshToken, current.identityToken, current.loginMethod)))
        return Result.success(user)
    }

    /**
     * Refreshes the tokens of [current]. A refresh the server refuses (400, 401, 403) ends the
     * session, except that a custom-auth session first tries a new token from the app.
     */
    private suspend fun refreshTokens(current: InternalAuthSession): Result<InternalAuthSession> {
        val tokens = exchangeTokens(current.loginMethod, current.accessToken, current.refreshToken)
        // onSuccess takes an inline lambda, so this return leaves refreshTokens itself with the
        // updated session; the code below runs only on failure.
        tokens.onSuccess { newTokens ->
            val updated = InternalAuthSession(current.user, newTokens.accessToken, newTokens.refreshToken, current.identityToken, current.loginMethod)
            setState(Authenticated(updated))
            return Result.success(updated)
        }
        // The non-null assertion holds because every success has already returned above.
        val error = tokens.exceptionOrNull()!!
        if (error is SessionEndedException) {
            // A custom-auth session gets one fresh login with the app's token before it is
            // dropped. If that login succeeds, the session it stored is returned in place of the
            // refreshed one.
            if (current.loginMethod == AccessTokenKind.CUSTOM_AUTH && customAuthTokenProvider != null) {
                loginWithCustomAuth().onSuccess { session?.let { return Result.success(it) } }
            }
            logger.info("Session expired, logging out")
            // Only a refused refresh clears the state. Any other failure is returned with the
            // session kept.
            setState(Unauthenticated.INSTANCE)
        }
        return Result.failure(error)
    }

    private suspend fun exchangeTokens(loginMethod: AccessTokenKind?, accessToken: String, refreshToken: String): Result<AuthTokens> =
        when (val result = CachedRefreshTask(loginMethod, accessToken, refreshToken, refreshService).invoke(scope)) {
            is RefreshResult.Success -> when (val type = result.value.type) {
                // None means the server kept the tokens, so the pair passed in is returned
                // unchanged.
                ActionType.None -> Result.success(AuthTokens(accessToken, refreshToken))
                is ActionType.Refresh -> Result.success(AuthTokens(type.accessToken, type.refreshToken))
                is ActionType.Rotate -> Result.success(type.tokens)
            }
            is RefreshResult.Failure -> {
                val error = result.error
                // Only a non-retryable HTTP status becomes SessionEndedException, which callers
                // read as the session being over. Network errors and other statuses come back as a
                // plain AuthException and leave the session in place.
                if (error is AuthHttpError.HttpError && error.code in AuthStatusCodes.nonRetryableStatusCodes) {
                    Result.failure(SessionEndedException())
                } else {
                    Result.failure(AuthException("Session refresh failed: $error"))
                }
            }
        }

    /**
     * Refreshes the stored tokens and loads the user, retrying with [backoffConfig] while the
     * server cannot be reached. Still unreachable, the tokens are kept for [onNetworkRestored].
     */
    private suspend fun restore(tokens: InternalAuthSessionTokens) {
        // Example: with an initial delay of 1 s, a multiplier of 2 and a maximum of 5 s, the three
        // attempts are separated by waits of 1 s and then 2 s.
        var wait: Duration = backoffConfig.initialDelay
        repeat(RESTORE_ATTEMPTS) { attempt ->
            val restored = restoreOnce(tokens)
            restored.onSuccess {
                pendingRestore = null
                setState(Authenticated(it))
                return
            }
            if (restored.exceptionOrNull() is SessionEndedException) {
                logger.info("Stored session has expired")
                pendingRestore = null
                setState(Unauthenticated.INSTANCE)
                return
            }
            // There is no wait after the last attempt.
            if (attempt < RESTORE_ATTEMPTS - 1) {
                delay(wait)
                wait = minOf(wait * backoffConfig.multiplier, backoffConfig.maxDelay)
            }
        }
        logger.warn("Could not restore the stored session yet")
        // The state stays Loading, which is what onNetworkRestored requires before it retries with
        // these tokens.
        pendingRestore = tokens
    }

    private suspend fun restoreOnce(tokens: InternalAuthSessionTokens): Result<InternalAuthSession> {
        val fresh = exchangeTokens(tokens.loginMethod, tokens.accessToken, tokens.refreshToken).getOrElse { return Result.failure(it) }
        return when (val response = authApi.getUserInfo(fresh.accessToken)) {
            is NetworkSuccess -> Result.success(
                InternalAuthSession(response.value.user.toUser(), fresh.accessToken, fresh.refreshToken, response.value.identityToken ?: tokens.identityToken, tokens.loginMethod)
            )
            is HttpFailure -> Result.failure(if (response.status in AuthStatusCodes.nonRetryableStatusCodes) SessionEndedException() else AuthException(response.message))
            is NetworkFailure -> Result.failure(AuthException(response.message))
        }
    }

    /** True when the access token's exp claim is less than [REFRESH_MARGIN_MS] away. */
    private fun expiresSoon(accessToken: String): Boolean {
        // A token that cannot be parsed, or whose exp is missing or not a number, counts as not
        // expiring. It is then used as is, without a refresh.
        val exp = try {
            (jwtHandler.parseToken(accessToken).payload["exp"] as? JsonPrimitive)?.longOrNull
        } catch (e: IllegalArgumentException) {
            null
        } ?: return false
        // exp is in seconds, so it is scaled to milliseconds. Example: exp 1,000,000 s is
        // 1,000,000,000 ms; at a current time of 999,950,000 ms, 50,000 ms remain, which is under
        // 60,000, so a refresh is triggered. An already expired token gives a negative value and
        // is refreshed too.
        return exp * 1000 - System.currentTimeMillis() < REFRESH_MARGIN_MS
    }

    /**
     * These must cover the same kinds as AuthApi.credentialBody; a kind missing here is rejected
     * before any request is made.
     */
    private fun loginMethodOf(credential: Any): AccessTokenKind? =
        when (credential) {
            is EmailOtpCredential, is EmailCodeCredential -> AccessTokenKind.EMAIL
            is PhoneOtpCredential, is SmsCodeCredential -> AccessTokenKind.SMS
            is OAuthCredential -> AccessTokenKind.OAUTH
            is PasskeyLoginRequest -> AccessTokenKind.PASSKEY
            else -> null
        }

    /** The refresh token was refused: the session is over. */
    private class SessionEndedException : AuthException("Session has expired.")

    private companion object {
        /**
         * This is how long before the token's exp a refresh is started.
         */
        const val REFRESH_MARGIN_MS = 60_000L
        /**
         * This is the number of tries; there are RESTORE_ATTEMPTS - 1 backoff waits between them.
         */
        const val RESTORE_ATTEMPTS = 3
    }
}

/**
 * Linked accounts and MFA methods with no model class are dropped rather than failing the whole
 * user.
 */
private fun PrivyUserResponse.toUser(): User =
    User(id, linkedAccounts.mapNotNull { it.toAccount() }, mfaMethods.mapNotNull { it.toMfaMethod() })

/** The model account of a linked-account DTO; kinds the model has no class for are dropped. */
private fun LinkedAccount.toAccount(): Account? =
    when (this) {
        is CustomAuth -> CustomAuthAccount(customUserId, firstVerifiedAt, latestVerifiedAt)
        is DiscordOAuthAccountResponse -> DiscordOAuthAccount(subject, username, email, firstVerifiedAt, latestVerifiedAt)
        is EmailAddressAccount -> EmailAccount(emailAddress)
        is GoogleOAuthAccountResponse -> GoogleOAuthAccount(subject, email, name, firstVerifiedAt, latestVerifiedAt)
        is PasskeyAccountResponse -> PasskeyAccount(credentialId, authenticatorName, createdWithBrowser, createdWithOs, createdWithDevice, publicKey, enrolledInMfa, verifiedAt, firstVerifiedAt, latestVerifiedAt)
        is PhoneNumberAccount -> PhoneAccount(phoneNumber)
        is TelegramAccountResponse -> TelegramAccount(telegramUserId, firstName, lastName, username, photoUrl, firstVerifiedAt, latestVerifiedAt)
        is WalletAccount -> toWalletAccount()
        else -> null
    }

/**
 * A wallet whose connector type is [EMBEDDED_CONNECTOR] is an embedded wallet of the user; any
 * other is an external wallet. The chain type "solana" means Solana, anything else Ethereum.
 */
private fun WalletAccount.toWalletAccount(): Account {
    val solana = chainType.equals(SOLANA_CHAIN, ignoreCase = true)
    // The match is exact and case-sensitive, unlike the chain check above.
    if (connectorType == EMBEDDED_CONNECTOR) {
        return if (solana) {
            // A missing HD index counts as 0 and a missing imported flag as false. This account is
            // built without the verified-at times.
            EmbeddedSolanaWalletAccount(hdWalletIndex ?: 0, id, address, chainId, recoveryMethod, imported ?: false)
        } else {
            EmbeddedEthereumWalletAccount(id, address, chainId, recoveryMethod, hdWalletIndex ?: 0, imported ?: false, firstVerifiedAt, latestVerifiedAt)
        }
    }
    return ExternalWalletAccount(address, if (solana) ChainType.Solana else ChainType.Ethereum, chainId, walletClientType, connectorType, firstVerifiedAt, latestVerifiedAt)
}

private fun MfaMethodResponse.toMfaMethod(): MfaMethod? =
    when (this) {
        is Sms -> SmsMfa(verifiedAt)
        is Totp -> TotpMfa(verifiedAt)
        is Passkey -> PasskeyMfa(verifiedAt)
        else -> null
    }

private const val EMBEDDED_CONNECTOR = "embedded"
private const val SOLANA_CHAIN = "solana"
