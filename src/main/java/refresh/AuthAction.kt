package refresh

import app.account.AuthTokens

/**
 * Outcome of a session refresh.
 */
data class AuthAction(val type: ActionType)

/**
 * What a refresh did to the tokens: nothing issued, a refresh demand with its tokens, or new tokens.
 */
sealed class ActionType {
    data object None : ActionType()

    data class Refresh(val accessToken: String, val refreshToken: String) : ActionType()

    /**
     * Carries the new tokens as one AuthTokens value, not as two strings like Refresh.
     */
    data class Rotate(val tokens: AuthTokens) : ActionType()
}
