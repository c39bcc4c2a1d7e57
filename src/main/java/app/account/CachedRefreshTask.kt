package app.account

import account.model.AccessTokenKind
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.sync.withLock
import network.AuthHttpError
import network.Result
import refresh.ActionType
import refresh.AuthAction

class CachedRefreshTask(
    private val authConfig: AccessTokenKind?,
    private val accessToken: String,
    private val refreshToken: String,
    private val context: AuthSession
) {

    suspend operator fun invoke(scope: CoroutineScope): Result<AuthAction, AuthHttpError> {
        // The tokens sent are the cache key, so entries are kept per token pair.
        val key = AuthTokens(accessToken, refreshToken)
        // refreshLock is held across the cache lookup, the refresh and the wait for its
        // result, so refreshes run one at a time. Later callers find the cached Deferred
        // and reuse its result instead of refreshing again. The tokens are part of the
        // cache key, so a cached response is only reused for the same tokens.
        context.refreshLock.withLock {
            // A cached Deferred that has already completed returns at once; one still running is
            // awaited while the lock is held.
            val cached = context.cache[key]?.await()
            if (cached != null) {
                return cached
            }
            // Started in the caller's scope, so cancelling that scope also cancels the shared
            // refresh.
            val deferred = scope.async {
                RefreshSessionAction(
                    authConfig = authConfig,
                    accessToken = accessToken,
                    refreshToken = refreshToken,
                    context = context
                ).invoke(this)
            }
            // Stored before awaiting so a caller that gets the lock next finds this Deferred
            // rather than starting another refresh.
            context.cache[key] = deferred
            val result = try {
                deferred.await()
            } catch (t: CancellationException) {
                // Cancelled while waiting: evict the cache so the next caller gets a fresh attempt.
                context.cache.remove(key)
                throw t
            }
            when (result) {
                is Result.Success -> {
                    val action = result.value
                    val type = action.type
                    // None issues no tokens, so its access token counts as null and never equals
                    // the key's.
                    val issuedAccessToken = when (type) {
                        ActionType.None -> null
                        is ActionType.Refresh -> type.accessToken
                        is ActionType.Rotate -> type.tokens.accessToken
                    }
                    // True only when both tokens returned equal the ones sent; a None action never
                    // satisfies this.
                    val noNewTokens = issuedAccessToken == key.accessToken && when (type) {
                        ActionType.None -> null
                        is ActionType.Refresh -> type.refreshToken
                        is ActionType.Rotate -> type.tokens.refreshToken
                    } == key.refreshToken
                    // No new tokens issued or an explicit refresh demand:
                    // evict so the next caller refreshes again.
                    if (type is ActionType.Refresh || noNewTokens) {
                        context.logger.log(
                            "Session refresh: no new tokens issued (action=${action.type::class.simpleName}), evicting cached response"
                        )
                        context.cache.remove(key)
                    }
                    return result
                }
                is Result.Failure -> {
                    // Any failure whose code is outside the non-retryable set is evicted below.
                    if (result.error is AuthHttpError.HttpError && result.error.code in AuthStatusCodes.nonRetryableStatusCodes) {
                        // Non-retryable HTTP error: keep the cached failure so
                        // later callers get the same result.
                        return result
                    }
                    // Any other failure: evict so the next caller retries
                    // instead of getting a stale failure.
                    context.logger.log(
                        "Session refresh: transient failure (${result::class.simpleName}), evicting cached response so next caller retries"
                    )
                    context.cache.remove(key)
                    return result
                }
            }
        }
    }
}
