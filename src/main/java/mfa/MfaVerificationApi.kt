package mfa

import account.model.SessionManager
import api.toResult
import app.auth.request.AuthApiClient
import app.mfa.totpMfaVerification
import logging.AuthLogger
import storage.MfaTokenRepository

/**
 * Verification with an enrolled SMS or TOTP method (the kind of [authApiClient] picks which):
 * a successful check stores the MFA token that MFA-guarded calls then send.
 */
class MfaVerificationApi(
    private val internalAuthManager: SessionManager,
    val authApiClient: AuthApiClient,
    val mfaTokenRepository: MfaTokenRepository,
    val logger: AuthLogger,
) {
    /**
     * Sends a verification code to the enrolled phone number (SMS only; the request carries no
     * number, so the server uses the enrolled one).
     */
    suspend fun sendCode(): Result<Unit> {
        logger.info("SMS MFA Verification: Sending code")
        // The request runs inside useSession, so it carries the current access token. The response
        // body is dropped and only success or failure is kept.
        return internalAuthManager.useSession { session ->
            authApiClient.dispatchRequest(session.accessToken, mfaTokenRepository.getToken()).toResult().map { }
        }
    }

    /** Checks [code] and, when the server accepts it, saves the returned MFA token. */
    suspend fun verify(code: String): Result<Unit> =
        internalAuthManager.useSession(totpMfaVerification(code))
}
