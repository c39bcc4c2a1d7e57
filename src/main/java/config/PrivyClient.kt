package config

import account.model.AuthUser
import account.model.SessionManager
import android.content.Context
import app.account.AuthState
import app.account.OAuthIdentifier
import app.account.SessionRepository
import app.auth.OtpAuthenticator
import app.auth.ParametersWithNonce
import app.auth.SiweMessageService
import app.auth.provider.AuthComponentProvider
import app.auth.provider.ServiceContainer
import app.auth2.JwtMfaHandler
import app.mfa.MfaGate
import app.security.ConnectivityNetworkStateManager
import app.security.CredentialPasskeyHandler
import auth.AuthContext
import auth.AuthFlowHandler
import context.AndroidContextProvider
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.StateFlow
import network.NetworkConfig
import passkey.PasskeyAuthenticator
import pkce.PkceHelper
import user.User
import webview.AuthEnvironment
import webview.WebViewManager

/**
 * The SDK object: builds the service container from [config] and exposes the session, the login
 * flows and the MFA gate the plug-in's jobs use. The API host is read once from the system
 * property `security.apiUrl`; the wallet API uses the same base.
 */
class PrivyClient(context: Context, config: PrivyConfig) {
    private val container: ServiceContainer
    private val sessionManager: SessionManager
    private val sessionRepository: SessionRepository

    /** The shared MFA gate; its listener is the MFA callback the host sets. */
    val mfaGate: MfaGate

    init {
        val apiUrl = System.getProperty("security.apiUrl") ?: DEFAULT_API_URL
        val networkStateManager = ConnectivityNetworkStateManager(context)
        val webViewManager = WebViewManager(
            context, AuthEnvironment.Production, config.appId, config.appClientId, config.logLevel, networkStateManager,
        )
        container = ServiceContainer(
            context, config.appId, config.appClientId, config.logLevel, apiUrl, webViewManager,
            CredentialPasskeyHandler(context), NetworkConfig(apiUrl, apiUrl), networkStateManager, Dispatchers.IO,
            PkceHelper(), AndroidContextProvider(context), config.mfaOptions, false,
        )
        sessionManager = container.authManager()
        config.customAuthConfig?.let { sessionManager.customAuthTokenProvider = it.tokenProvider }
        val holder = Ref.ObjectRef<SessionManager>()
        holder.element = sessionManager
        // Case 27 builds the session repository itself (case 20 wraps it in the request signer).
        sessionRepository = AuthComponentProvider(container, holder, 27).invoke() as SessionRepository
        mfaGate = AuthComponentProvider(container, holder, 22).invoke() as MfaGate
        // The wallet page's requests run behind the MFA gate, sync the session's MFA token and load the page with the analytics id.
        webViewManager.mfaManagerDeferred = lazyOf(mfaGate)
        webViewManager.mfaIframeDeferred = lazyOf(sessionManager)
        webViewManager.authTokenProvider = lazyOf(sessionRepository.clientAnalyticsIdRepository)
    }

    /** Email code flow (mode 0). */
    val authenticator: OtpAuthenticator get() = sessionRepository.emailAuthenticator

    /** SMS code flow (mode 1). */
    val otpAuthenticator: OtpAuthenticator get() = sessionRepository.otpAuthenticator

    val parametersWithNonce: ParametersWithNonce get() = sessionRepository.parametersWithNonce

    /** Sign-In-With-Ethereum. */
    val siweService: SiweMessageService get() = sessionRepository.siweService

    /** Sign-In-With-Solana. */
    val siwsService: SiweMessageService get() = sessionRepository.siwsService

    val authFlowHandler: AuthFlowHandler get() = sessionRepository.authFlowHandler

    val passkeyAuthenticator: PasskeyAuthenticator get() = sessionRepository.passkeyAuthenticator

    val authStateFlow: StateFlow<AuthState> get() = sessionRepository.stateFlow

    /** The signed-in user, or null. */
    fun getUser(): User? = sessionRepository.getUserIfAuthenticated()

    /** Restores the stored session on the first call. */
    suspend fun awaitReady() = sessionManager.markReady()

    suspend fun getAuthState(): AuthState = sessionRepository.awaitState()

    suspend fun logout() = sessionRepository.refresh()

    /** Unlinks the [provider] account with [subject] from the signed-in user. */
    suspend fun unlinkOAuth(provider: AuthContext, subject: String): Result<AuthUser> =
        sessionManager.unlink(OAuthIdentifier(provider, subject))

    /**
     * Resumes the actions blocked on MFA: with success when [error] is null, else with [error].
     */
    fun resumeBlockedActions(error: Exception?) {
        synchronized(mfaGate.pendingWaiters) { JwtMfaHandler(lazyOf(mfaGate)).resumeBlockedActions(error) }
    }

    private companion object {
        const val DEFAULT_API_URL = "https://auth.wallet-sdk.example/api/v1/"
    }
}
