package app.account

import app.session.RequestIdProvider
import auth.AuthStateSource
import account.model.Authenticated
import auth.Loading
import account.model.NotReady
import account.model.SessionManager
import account.model.SessionStore
import account.model.Unauthenticated
import auth.AuthFlowHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import logging.AuthLogger
import magiclink.MagicLinkCoordinator
import mfa.MfaTokenRepository
import nonce.NonceParameters
import onetime.OneTimeAuthenticator
import passkey.PasskeyAuthenticator
import scheduler.RefreshScheduler

class SessionRepository(
  private val config: SessionStore,
  private val internalAuthManager: SessionManager,
  val clientAnalyticsIdRepository: RequestIdProvider,
  authLogger: AuthLogger,
  val mfaTokenRepository: MfaTokenRepository,
  otpAuthenticator: OneTimeAuthenticator,
  emailChangeMagicLinkAuthenticator: OneTimeAuthenticator,
  parametersWithNonce: NonceParameters,
  verifyEmailMagicLinkCoordinator: MagicLinkCoordinator,
  resetIdentitiesMagicLinkCoordinator: MagicLinkCoordinator,
  authFlowHandler: AuthFlowHandler,
  passkeyAuthenticator: PasskeyAuthenticator,
  private val refreshScheduler: RefreshScheduler
) {
  /**
   * Collected eagerly on the main dispatcher, so the value is kept current even with no
   * subscribers; it starts as Loading until the first store state maps.
   */
  val stateFlow: StateFlow<AuthState> = config.authState
    .map { it.toAuthState() }
    .stateIn(
      CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
      SharingStarted.Eagerly,
      AuthState.Loading
    )

  suspend fun <T> runWithSession(block: CoroutineScope.(Authenticator) -> T): Result<T> {
    return internalAuthManager.useSession(block)
  }

  suspend fun awaitState(): AuthState {
    internalAuthManager.markReady()
    // Reads the store's current value directly instead of stateFlow, so the result does not wait
    // for the main-dispatcher mapping.
    return config.authState.value.toAuthState()
  }

  /**
   * Returns null unless the store currently reports Authenticated, even when the manager holds a
   * user.
   */
  fun getUserIfAuthenticated(): User? {
    return if (config.authState.value is Authenticated) {
      internalAuthManager.user
    } else null
  }

  /**
   * The client id is reset and a refresh triggered before logout, then MFA tokens are cleared
   * last.
   */
  suspend fun refresh() {
    val prev = clientAnalyticsIdRepository.appState
    prev.resetClientId()
    refreshScheduler.refreshNow()
    internalAuthManager.logout()
    mfaTokenRepository.clear()
  }

  fun AuthStateSource.toAuthState(): AuthState = when (this) {
    NotReady -> AuthState.Loading
    // The source Loading state maps to an authenticated but unverified state, not to
    // AuthState.Loading.
    Loading -> AuthState.AuthenticatedUnverified()
    is Authenticated -> AuthState.AuthenticatedUser(
      internalAuthManager.user
    )

    Unauthenticated -> AuthState.Unauthenticated
  }

  suspend fun signOut(): Result<Unit> {
    return internalAuthManager.ensureSession()
  }
}
