package mfa

import account.model.AuthUser
import account.model.SessionManager
import api.toResult
import app.auth.request.AuthApiClient
import account.model.AuthApi.Companion.MFA_TOKEN_HEADER
import app.auth.sms.SmsMfaEnrollResource
import app.auth.sms.SmsMfaInitResource
import io.ktor.client.request.header
import io.ktor.client.request.setBody
import logging.AuthLogger
import network.AccessToken
import network.apiResource
import network.post
import profile.MfaProfileService
import storage.MfaTokenRepository

/**
 * Adds a phone number as an SMS MFA method: a code is sent to the number, and the code the user
 * enters confirms the enrollment.
 */
class SmsMfaEnrollment(
    private val internalAuthManager: SessionManager,
    private val apiClient: AuthApiClient,
    private val mfaTokenRepository: MfaTokenRepository,
    private val profileService: MfaProfileService,
    private val logger: AuthLogger,
    @Suppress("unused") private val lazyUser: Lazy<SessionManager>,
) {
    /**
     * Sends an enrollment code to [phoneNumber]. The stored MFA token goes along when there is
     * one, because enrolling a second method needs a recent verification.
     */
    suspend fun sendCode(phoneNumber: String): Result<Unit> {
        logger.info("SMS MFA Enrollment: Sending code")
        // useSession supplies the session whose access token authorizes the request.
        return internalAuthManager.useSession { session ->
            val mfaToken = mfaTokenRepository.getToken()
            val http = apiClient.deps
            http.executeUnit {
                post(apiResource(SmsMfaInitResource.INSTANCE, SmsMfaInitResource.serializerLazy)) {
                    // The header is sent only when a token is stored; otherwise the request goes
                    // without it.
                    if (mfaToken != null) {
                        header(MFA_TOKEN_HEADER, mfaToken)
                    }
                    http.authorize(this, AccessToken(session.accessToken))
                    // The body is {"phone_number": phoneNumber}, with the number passed as given.
                    setBody(mapOf("phone_number" to phoneNumber))
                }
            }.toResult().onFailure { logger.error("SMS MFA Enrollment: Failed to send code - ${it.message}") }
        }
    }

    /**
     * Confirms the enrollment of [phoneNumber] with the [code] sent to it, then returns the
     * refreshed user.
     */
    suspend fun verifyCode(phoneNumber: String, code: String): Result<AuthUser> {
        logger.info("SMS MFA Enrollment: Submitting verification code")
        return internalAuthManager.useSession { session ->
            val http = apiClient.deps
            http.executeUnit {
                post(apiResource(SmsMfaEnrollResource.INSTANCE, SmsMfaEnrollResource.serializerLazy)) {
                    http.authorize(this, AccessToken(session.accessToken))
                    setBody(mapOf("code" to code, "phone_number" to phoneNumber))
                }
            }.toResult().getOrElse { error ->
                logger.error("SMS MFA Enrollment: Failed - ${error.message}")
                // On failure this returns from the useSession block, so the stored MFA token, the
                // profile and the user are left untouched.
                return@useSession Result.failure(error)
            }
            logger.info("SMS MFA Enrollment: Successfully enrolled")
            // Only after the server accepts the code are the stored MFA token cleared and the
            // profile reloaded.
            mfaTokenRepository.clear()
            profileService.refresh()
            // If the user refresh fails, that failure is returned even though the enrollment has
            // already succeeded.
            internalAuthManager.refreshUser().map { internalAuthManager.user }
        }
    }
}
