package mfa

import account.model.AuthUser
import account.model.SessionManager
import api.toResult
import app.auth.request.AuthApiClient
import app.mfa.MfaGate
import app.mfa.MissingMfaTokenException
import app.mfa.TotpEnrollment
import logging.AuthLogger
import storage.MfaTokenRepository
import verification.withMfaToken

/**
 * TOTP as an MFA method: enrollment, verification with a code from the authenticator app, and
 * removal.
 */
class TotpMfaMethod(
    val enrollment: TotpEnrollment,
    val verification: MfaVerificationApi,
    private val internalAuthManager: SessionManager,
    private val apiClient: AuthApiClient,
    private val mfaTokenRepository: MfaTokenRepository,
    private val logger: AuthLogger,
    private val lazyMfaGate: Lazy<MfaGate>,
) {
    /**
     * Removes TOTP as an MFA method. The change needs an MFA token; without one nothing is sent
     * and the result is [MissingMfaTokenException].
     */
    suspend fun unenroll(): Result<AuthUser> {
        // The whole removal runs inside the session, so the access token used below comes from it.
        logger.info("TOTP MFA: Starting unenrollment")
        return internalAuthManager.useSession { session ->
            lazyMfaGate.value.withMfaToken { mfaToken ->
                if (mfaToken == null) {
                    logger.error("TOTP MFA: Unenrollment failed - No MFA token available")
                    // No request is sent and the stored MFA token is left alone.
                    return@withMfaToken Result.failure(MissingMfaTokenException)
                }
                // A failure here returns before clearToken, so the MFA token stays stored for a
                // retry.
                apiClient.fetchUser(session.accessToken, mfaToken).toResult().getOrElse { e ->
                    logger.error("TOTP MFA: Unenrollment failed - ${e.message}")
                    return@withMfaToken Result.failure(e)
                }
                logger.info("TOTP MFA: Unenrollment successful")
                // The token is cleared only after the server call succeeds.
                mfaTokenRepository.clearToken()
                // A failed refresh is returned as the result even though the removal already went
                // through.
                internalAuthManager.refreshUser().map { internalAuthManager.user }
            }
        }
    }
}
