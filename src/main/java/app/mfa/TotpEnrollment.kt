/*
 * Handles TOTP enrollment inside the current session. generateSecret starts enrollment through a
 * callback-style helper and turns its single callback into a suspend Result.
 * submitVerificationCode sends the user's code without an MFA token. On success it clears the
 * stored MFA token, syncs the MFA profile service, refreshes the user and returns that user.
 * Failures from either call are returned as failed Results, and nothing else is changed.
 */
package app.mfa

import account.model.SessionManager
import app.auth.request.AuthApiClient
import account.model.AuthUser
import api.toResult
import logging.AuthLogger
import profile.MfaProfileService
import storage.MfaTokenRepository
import totp.TotpInitResponse
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.first

class TotpEnrollment(
    private val internalAuthManager: SessionManager,
    private val mfaService: AuthApiClient,
    private val mfaTokenRepository: MfaTokenRepository,
    private val mfaSessionRepository: MfaProfileService,
    private val logger: AuthLogger,
    private val lazyUser: Lazy<SessionManager>,
) {
    /**
     * The flow's producer runs TotpEnrollStart, and first() takes the one Result it sends.
     * Collection then stops, which cancels the producer.
     */
    suspend fun generateSecret(): Result<TotpInitResponse> {
        logger.info("TOTP MFA Enrollment: Generating TOTP secret")
        return internalAuthManager.useSession { session ->
            callbackFlow<Result<TotpInitResponse>> {
                TotpEnrollStart(accessToken = session.accessToken) { response ->
                    trySend(response)
                }
                // awaitClose keeps the producer suspended until first() has the value. Without it,
                // callbackFlow throws IllegalStateException when its block returns without the
                // channel being closed.
                awaitClose { }
            }.first()
        }
    }

    /**
     * Unlike the passkey flow, this call is not wrapped in MfaGate, so no MFA prompt or retry
     * happens here.
     */
    suspend fun submitVerificationCode(code: String): Result<AuthUser> {
        logger.info("TOTP MFA Enrollment: Submitting verification code")
        return internalAuthManager.useSession { session ->
            mfaService.submitMfaCode(code, session.accessToken).toResult().fold(
                onFailure = { error ->
                    ResultHelper.failWith("TOTP MFA Enrollment: Failed - ", error.message, logger, error)
                },
                onSuccess = {
                    logger.info("TOTP MFA Enrollment: Successfully enrolled")
                    mfaTokenRepository.clear()
                    mfaSessionRepository.sync()
                    // Refresh user
                    internalAuthManager.refreshUser().map {
                        // On successful refresh the enrollment result becomes the current user;
                        // a refresh failure is passed through instead.
                        internalAuthManager.user
                    }
                },
            )
        }
    }

    /**
     * Starts TOTP enrollment (mfa/totp/init, with the stored MFA token when there is one) and
     * hands the new secret, or the failure, to [onResult].
     */
    private suspend fun TotpEnrollStart(accessToken: String, onResult: (Result<TotpInitResponse>) -> Unit) {
        // The stored MFA token is sent when there is one. A failure is logged here and still
        // reaches onResult.
        val result = mfaService.dispatchRequest(accessToken, mfaTokenRepository.getToken()).toResult()
            .map { it as TotpInitResponse }
            .onFailure { logger.error("TOTP MFA Enrollment: Failed to generate secret - ${it.message}") }
        // onResult runs exactly once, with either outcome. That single trySend is what lets
        // first() in generateSecret complete.
        onResult(result)
    }
}
