/*
 * Removes a user's passkeys by submitting an empty passkey list within the current session. The
 * call is wrapped in MfaGate.runWithMfaRetry, so a failure that counts as MFA-required can be
 * verified and then retried once with the newly stored MFA token. On success, the stored MFA token
 * is cleared and the user is refreshed, and the refreshed user becomes the result.
 */
package app.mfa

import account.model.SessionManager
import app.auth.request.AuthApiClient
import account.model.AuthUser
import api.toResult
import logging.AuthLogger
import mfa.PasskeyMfaVerification
import storage.MfaTokenRepository

class PasskeyMfaManager(
    val enrollment: PasskeyEnrollment,
    val verification: PasskeyMfaVerification,
    private val internalAuthManager: SessionManager,
    private val mfaService: AuthApiClient,
    private val mfaTokenRepository: MfaTokenRepository,
    private val logger: AuthLogger,
    private val lazyMfaGate: Lazy<MfaGate>,
) {
    /**
     * Returns whatever runWithMfaRetry yields. If MFA verification fails or times out, that
     * failure is returned and the service is not called a second time.
     */
    suspend fun unenrollPasskeys(removeForLogin: Boolean): Result<AuthUser> {
        logger.info("Passkey MFA: Unenrolling with removeForLogin=$removeForLogin")
        // Unenrolling submits an empty passkey list
        return internalAuthManager.useSession { session ->
            lazyMfaGate.value.runWithMfaRetry { mfaToken ->
                logger.warn("Passkey MFA: Enrolling with empty credentials to unenroll")
                // mfaToken is the stored token at the first attempt, which may be null. On the
                // retry, it is the token read again after verification.
                val result =
                    (
                        mfaService.submitPasskeyOptions(
                            emptyList(),
                            removeForLogin,
                            session.accessToken,
                            mfaToken,
                        )
                    ).toResult()
                // On success, the token is cleared before the refresh. A refresh failure passes
                // through, and a successful refresh makes the current user the result.
                result.fold(
                    onFailure = { error ->
                        ResultHelper.failWith("Passkey MFA: Failed to unenroll - ", error.message, logger, error)
                    },
                    onSuccess = {
                        logger.info("Passkey MFA: Successfully unenrolled")
                        mfaTokenRepository.clear()
                        internalAuthManager.refreshUser().map {
                            internalAuthManager.user
                        }
                    },
                )
            }
        }
    }
}
