/*
 * Enrolls passkey credentials as an MFA method within an active session. It reads the stored MFA
 * token and submits the credentials with the session's access token. On success it clears the
 * token, refreshes the MFA profile and reloads the user. A failed submission is logged and
 * returned before any of those steps run.
 */
package app.mfa

import account.model.SessionManager
import api.toResult
import app.auth.request.AuthApiClient
import logging.AuthLogger
import profile.MfaProfileService
import storage.MfaTokenRepository

class PasskeyEnrollment(
    private val internalAuthManager: SessionManager,
    private val passkeyRepository: AuthApiClient,
    private val mfaTokenRepository: MfaTokenRepository,
    private val profileService: MfaProfileService,
    private val logger: AuthLogger
) {
    suspend fun enrollPasskeys(
        credentials: List<String>,
    ): Result<Any?> {
        logger.info(
            "Passkey MFA Enrollment: Enrolling with ${credentials.size} credential(s)"
        )

        return internalAuthManager.useSession { session ->
            val mfaToken = mfaTokenRepository.getToken()
            passkeyRepository.submitPasskeyOptions(
                credentials,
                enforceHmac = false,
                jwt = session.accessToken,
                mfaToken = mfaToken
            ).toResult().getOrElse { e ->
                logger.error("Passkey MFA Enrollment: Failed - ${e.message}")
                // Returning from the useSession lambda here skips token clearing and both
                // refreshes, so the stored MFA token is left in place.
                return@useSession Result.failure(e)
            }

            logger.info("Passkey MFA Enrollment: Successfully enrolled")
            // The token is cleared only after the server has accepted the credentials.
            mfaTokenRepository.clearToken()
            profileService.refresh()
            // The overall result is refreshUser's outcome mapped to currentUser as read after the
            // refresh, so a failed refresh yields a failure even though enrollment already
            // succeeded.
            internalAuthManager.refreshUser().map { internalAuthManager.currentUser }
        }
    }
}
