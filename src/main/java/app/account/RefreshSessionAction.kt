/*
 * Performs one session refresh by handing the stored access token, refresh token and token kind to
 * the session client and returning that call's result unchanged.
 */
package app.account

import account.model.AccessTokenKind
import kotlinx.coroutines.CoroutineScope
import network.AuthHttpError
import network.Result
import refresh.AuthAction

class RefreshSessionAction(
    private val authConfig: AccessTokenKind?,
    private val accessToken: String,
    private val refreshToken: String,
    private val context: AuthSession
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope): Result<AuthAction, AuthHttpError> {
        return context.client.refreshSession(accessToken, refreshToken, authConfig)
    }
}
