package app.mfa

import account.model.SessionManager
import app.account.AuthException
import app.auth2.ClientConfigLambda
import kotlin.coroutines.Continuation
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import logging.AuthLogger
import storage.MfaTokenRepository

/**
 * Gate for MFA (Multi-Factor Authentication) flows.
 *
 * This gate enforces that MFA verification completes before retrying protected operations.
 * It coordinates between the MFA listener and the [MfaTokenRepository]
 * to retry the operation after verification.
 *
 * Example usage:
 * ```
 * val result = gate.runWithMfa(
 *     operation = { mfaToken -> transferFundsWithToken(mfaToken) },
 *     shouldRequireMfa = { it is NeedsMfaResult },
 *     onFailure = { Result.failure(it) }
 * )
 * ```
 */
class MfaGate(
    var listener: MfaOptions?,
    @JvmField val logger: AuthLogger,
    private val internalAuthManager: Lazy<SessionManager>,
    private val mfaTokenRepository: Lazy<MfaTokenRepository>,
) {
    /**
     * Continuations parked by awaitVerification; something outside this class must resume them for
     * verification to finish.
     */
    @JvmField val pendingWaiters = mutableListOf<Continuation<Result<Unit>>>()

    /**
     * Waits for MFA verification to complete.
     * Suspends until a pending waiter is resumed or the timeout expires.
     */
    suspend fun awaitVerification(timeout: Duration): Result<Unit> {
        // A null result here means the timeout expired before any waiter was resumed.
        val result =
            withTimeoutOrNull(timeout) {
                suspendCancellableCoroutine<Result<Unit>> { continuation ->
                    pendingWaiters.add(continuation)
                }
            }

        if (result == null) {
            val message =
                "MFA verification timed out after $timeout"
            logger.error(message)
            // Callers get a short user-facing message; the log keeps the timeout duration.
            return Result.failure(AuthException("MFA verification timed out. Please try again."))
        }

        return result
    }

    /**
     * Executes an operation with MFA retry logic.
     *
     * Flow:
     * 1. If the result does not indicate MFA is required → return result
     * 2. If result indicates MFA is required → trigger listener (if one is set)
     * 3. After listener returns → await verification signal
     * 4. Retry operation once with any new MFA token
     * 5. Return final result
     *
     * @param operation The operation to execute. Receives the current MFA token (if any).
     * @param shouldRequireMfa Function to check if result indicates MFA is required
     * @param onFailure Function to create an error result from an exception
     */
    suspend fun <T> runWithMfa(
        operation: suspend (String?) -> T,
        shouldRequireMfa: (T) -> Boolean,
        onFailure: (Throwable) -> T,
    ): T {
        // The first attempt uses whatever token is already stored, which may be null.
        val currentMfaToken = mfaTokenRepository.value.getToken()

        val firstAttempt = operation(currentMfaToken)

        if (!shouldRequireMfa(firstAttempt)) {
            return firstAttempt
        }

        // With no listener set there is no way to prompt, so the MFA-required result goes back
        // unchanged.
        val mfaListener =
            listener
                ?: return firstAttempt

        val user = internalAuthManager.value.user

        logger.info("MFA verification required for operation")

        logger.warn("Triggering MFA listener for user: ${user.getUserId()}")
        // The prompt runs on the main dispatcher, so the listener can show UI.
        withContext(Dispatchers.Main) {
            MfaPromptCoroutine(listener = mfaListener, user = user).invoke()
        }

        // Waiting only starts after the prompt returns, so the timeout counts from that point.
        val verification = awaitVerification(mfaListener.timeoutMs)
        verification.fold(
            onFailure = { throwable ->
                logger.info("MFA verification failed: ${throwable.message}")
                return onFailure(throwable)
            },
            onSuccess = {
                logger.info("MFA verification completed - retrying operation")
            },
        )

        // The token is read again here because verification may have saved a new one. Only one
        // retry is made, so a second MFA-required result is returned as it is.
        val retryResult = operation(mfaTokenRepository.value.getToken())
        return retryResult
    }

    /**
     * [runWithMfa] for operations that return a Result: a failure counts as MFA-required when
     * [ClientConfigLambda] kind 1 says so, and a failed verification becomes the failure.
     */
    suspend fun <T> runWithMfaRetry(operation: suspend (String?) -> Result<T>): Result<T> =
        runWithMfa(
            operation = operation,
            shouldRequireMfa = { ClientConfigLambda(1).invoke(it.exceptionOrNull()) == true },
            onFailure = { Result.failure(it) },
        )
}
