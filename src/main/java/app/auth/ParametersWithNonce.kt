package app.auth

import account.model.AuthUser
import account.model.SessionManager

/**
 * Custom-auth login: signs in with the token the app's own auth system supplies through the
 * session manager's custom-auth token provider.
 */
class ParametersWithNonce(
    private val internalAuthManager: SessionManager,
) {
    /**
     * Each call asks the session manager again; no user or token is kept here.
     */
    suspend fun loadUser(): Result<AuthUser> = internalAuthManager.loginWithCustomAuth()
}
