/*
 * Removes SMS as an MFA method within an active session. The MFA token comes from withMfaToken,
 * applied to the lazily resolved gate, rather than from the repository directly. A missing token
 * or a failed server call ends with a failure. Success clears the stored token and reloads the
 * current user.
 */
package app.mfa

import mfa.MfaVerificationApi
import account.model.SessionManager
import api.toResult
import logging.AuthLogger
import verification.withMfaToken
import app.auth.request.AuthApiClient
import mfa.SmsMfaEnrollment
import storage.MfaTokenRepository

class SmsMfaUnenrollment(
    val manager: SmsMfaEnrollment,
    val verification: MfaVerificationApi,
    private val internalAuthManager: SessionManager,
    private val smsRepository: AuthApiClient,
    private val mfaTokenRepository: MfaTokenRepository,
    private val logger: AuthLogger,
    private val stateFlow: Lazy<MfaGate>
) {
    suspend fun unenrollSms(): Result<Any?> {
        logger.info("SMS MFA: Starting unenrollment")

        // stateFlow is a Lazy, so the gate is created on the first call to unenrollSms and reused
        // on later calls.
        return internalAuthManager.useSession { session ->
            withMfaToken(stateFlow.value) { mfaToken ->
                if (mfaToken == null) {
                    logger.error("SMS MFA: Unenrollment failed - No MFA token available")
                    // A null token fails at once with MissingMfaTokenException, and no server
                    // request is made.
                    return@withMfaToken Result.failure(MissingMfaTokenException)
                }

                smsRepository.fetchUser(
                    phone = session.accessToken,
                    jwt = mfaToken
                ).toResult().getOrElse { e ->
                    logger.error("SMS MFA: Unenrollment failed - ${e.message}")
                    return@withMfaToken Result.failure(e)
                }

                logger.info("SMS MFA: Unenrollment successful")
                // The stored token is cleared only after the server call succeeds.
                mfaTokenRepository.clearToken()
                // A failed user refresh turns the result into a failure even though unenrollment
                // itself succeeded.
                internalAuthManager.refreshUser().map { internalAuthManager.currentUser }
            }
        }
    }
}
