package auth

import app.account.AuthException
import kotlinx.coroutines.channels.Channel

/**
 * Hands the OAuth redirect from the browser activity to the waiting OAuth flow. Only the latest
 * redirect is kept; null means the user left the browser without one.
 */
object OAuthRedirectAwaiter {
    /**
     * Conflated: a new redirect replaces an unread one, and trySend never suspends.
     */
    private val redirects = Channel<String?>(Channel.CONFLATED)

    /** Called by the browser activity with the redirect URL, or null when cancelled. */
    @JvmStatic
    fun complete(redirectUrl: String?) {
        redirects.trySend(redirectUrl)
    }

    /** Waits for the next redirect URL; a cancelled flow gives a failure. */
    suspend fun awaitRedirect(): Result<String> {
        // Suspends until complete is called. A redirect sent before waiting began is still
        // delivered.
        val redirectUrl = redirects.receive()
            ?: return Result.failure(AuthException("OAuth flow was cancelled"))
        return Result.success(redirectUrl)
    }
}
