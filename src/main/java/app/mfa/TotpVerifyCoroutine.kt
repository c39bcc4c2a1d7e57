/*
 * Builds a TOTP verification step that takes a session. It asks the auth API to check the code
 * and, on success, saves the returned MFA token. On failure, it clears the stored token and
 * returns the error.
 */
package app.mfa

import mfa.MfaVerificationApi
import api.toResult
import account.model.InternalAuthSession

internal fun MfaVerificationApi.totpMfaVerification(code: String): suspend (InternalAuthSession) -> Result<Unit> =
    verify@{ session ->
        val repository = this.mfaTokenRepository
        val logger = this.logger

        val result = this.authApiClient.requestMfaStatus(code, session.accessToken).toResult()

        val mfaToken =
            result.getOrElse { error ->
                logger.error("TOTP MFA Verification: Failed - ${error.message}")
                // A failed check also drops any earlier token, and the labelled return skips the
                // save below.
                repository.clear()
                return@verify Result.failure(error)
            }.token

        logger.info("TOTP MFA Verification: Verification successful")
        logger.debug("TOTP MFA Verification: Saving MFA token")

        repository.save(mfaToken)

        Result.success(Unit)
    }
