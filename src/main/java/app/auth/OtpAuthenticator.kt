package app.auth

import account.model.AuthApi
import account.model.SessionManager
import app.account.AuthException
import app.account.EmailCodeCredential
import app.account.EmailIdentifier
import app.account.EmailOtpCredential
import app.account.PhoneOtpCredential
import app.account.SmsCodeCredential
import app.account.SmsIdentifier
import logging.AuthLogger
import api.toResult
import request.EmailCodeRequest
import request.PhoneCodeRequest

/**
 * Each method picks its e-mail or phone credential type from mode at call time.
 */
class OtpAuthenticator(
    private val repository: AuthApi,
    private val internalAuthManager: SessionManager,
    private val logger: AuthLogger,
    // 0 selects the e-mail flow, any other value the phone flow
    private val mode: Int
) {
    suspend fun unlink(email: String): Result<Any?> {
        return when (mode) {
            0 -> internalAuthManager.useSession {
                internalAuthManager.unlink(EmailIdentifier(email))
            }
            else -> internalAuthManager.useSession {
                internalAuthManager.unlink(SmsIdentifier(email))
            }
        }
    }

    /**
     * Holds the target of the last successful sendCode. The shown code never clears it.
     */
    private var defaultEmail: String? = null

    suspend fun update(code: String, email: String? = null): Result<Any?> {
        return when (mode) {
            0 -> if (email == null) {
                // Without an earlier successful sendCode, this returns a failure and
                // updateContact is not called.
                val target = defaultEmail ?: return Result.failure(AuthException("Email address not specified."))
                internalAuthManager.updateContact(identifier = EmailOtpCredential(target, code))
            } else {
                internalAuthManager.updateContact(identifier = EmailOtpCredential(email, code))
            }
            else -> if (email == null) {
                // The phone flow reuses the same remembered value, so it holds a phone number when
                // the mode is not 0.
                val target = defaultEmail ?: return Result.failure(AuthException("Phone number not specified."))
                internalAuthManager.updateContact(identifier = PhoneOtpCredential(target, code))
            } else {
                internalAuthManager.updateContact(identifier = PhoneOtpCredential(email, code))
            }
        }
    }

    suspend fun sendCode(email: String): Result<Any?> {
        val result = when (mode) {
            0 -> repository.sendEmailCode(EmailCodeRequest(email))
            else -> repository.sendEmailCode(PhoneCodeRequest(email))
        }.toResult()
        // Remembered only after a successful send, so update and link can omit the
        // address only once a send has gone through. A failed send keeps the earlier value.
        if (result.isSuccess) defaultEmail = email
        // A failure is logged and still returned to the caller unchanged.
        result.exceptionOrNull()?.let { logger.error("Error sending OTP: ${it.message}") }
        return result
    }

    suspend fun link(code: String, email: String? = null): Result<Any?> {
        return when (mode) {
            0 -> if (email == null) {
                val target = defaultEmail ?: return Result.failure(AuthException("Email address not specified."))
                internalAuthManager.link(EmailCodeCredential(target, code))
            } else {
                internalAuthManager.link(EmailCodeCredential(email, code))
            }
            else -> internalAuthManager.link(SmsCodeCredential(email ?: defaultEmail, code))
        }
    }

    suspend fun login(code: String, email: String? = null): Result<Any?> {
        return when (mode) {
            // Unlike update, this uses no fallback: a null email is passed straight into the
            // credential.
            0 -> internalAuthManager.handleLogin(EmailOtpCredential(email, code))
            else -> internalAuthManager.handleLogin(PhoneOtpCredential(email, code))
        }
    }
}
