/*
 * Turns the session store's Validatable state into AuthState values for callers and forwards
 * session work to a SessionManager, while holding the authenticators and message services that
 * other flows read. State is mapped both continuously, through a flow started at construction, and
 * once on request, with both paths using the same toAuthState mapping. Refresh resets the
 * analytics client id, calls refreshNow on the profile service, logs out and clears MFA tokens.
 */
package app.account

import app.session.RequestIdProvider
import analytics.resetClientId
import account.model.Validatable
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
import app.auth.SiweMessageService
import storage.MfaTokenRepository
import app.auth.ParametersWithNonce
import app.auth.OtpAuthenticator
import passkey.PasskeyAuthenticator
import profile.MfaProfileService
import account.model.InternalAuthSession
import user.User

class SessionRepository(
  private val config: SessionStore,
  private val internalAuthManager: SessionManager,
  val clientAnalyticsIdRepository: RequestIdProvider,
  authLogger: AuthLogger,
  val mfaTokenRepository: MfaTokenRepository,
  val otpAuthenticator: OtpAuthenticator,
  val emailAuthenticator: OtpAuthenticator,
  val parametersWithNonce: ParametersWithNonce,
  val siweService: SiweMessageService,
  val siwsService: SiweMessageService,
  val authFlowHandler: AuthFlowHandler,
  val passkeyAuthenticator: PasskeyAuthenticator,
  private val refreshScheduler: MfaProfileService
) {
  /**
   * Collection starts eagerly on the main dispatcher, so subscribers see AuthState.Loading until
   * the store's first value has been mapped.
   */
  val stateFlow: StateFlow<AuthState> = config.authState
    .map { it.toAuthState() }
    .stateIn(
      CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate),
      SharingStarted.Eagerly,
      AuthState.Loading
    )

  suspend fun <T> runWithSession(block: suspend (InternalAuthSession) -> Result<T>): Result<T> {
    return internalAuthManager.useSession(block)
  }

  /**
   * Only markReady is awaited; the state is then read once from the store's current value, not
   * from stateFlow.
   */
  suspend fun awaitState(): AuthState {
    internalAuthManager.markReady()
    return config.authState.value.toAuthState()
  }

  fun getUserIfAuthenticated(): User? {
    return if (config.authState.value is Authenticated) {
      internalAuthManager.user as User
    } else null
  }

  /**
   * Each step is a suspending call that finishes before the next begins, so logout runs only after
   * refreshNow returns.
   */
  suspend fun refresh() {
    val prev = clientAnalyticsIdRepository.appState
    prev.resetClientId()
    refreshScheduler.refreshNow()
    internalAuthManager.logout()
    mfaTokenRepository.clear()
  }

  fun Validatable.toAuthState(): AuthState = when (this) {
    NotReady.INSTANCE -> AuthState.Loading
    // The auth Loading state maps to AuthenticatedUnverified rather than AuthState.Loading; only
    // NotReady yields AuthState.Loading.
    Loading -> AuthenticatedUnverified()
    is Authenticated -> AuthenticatedUser(
      internalAuthManager.user as User
    )

    Unauthenticated.INSTANCE -> AuthState.Unauthenticated
    // Validatable is a plain interface, so the four states above need an else branch.
    else -> AuthState.Unauthenticated
  }

  suspend fun getSession(): Result<InternalAuthSession> {
    return internalAuthManager.ensureSession()
  }
}
