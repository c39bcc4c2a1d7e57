package mfa

import account.model.SessionManager
import app.auth.request.AuthApiClient
import app.mfa.verifyPasskey
import app.security.PasskeyHandler
import kotlinx.serialization.json.Json
import logging.AuthLogger
import storage.MfaTokenRepository

/**
 * Verification with an enrolled passkey: the server's assertion options go to the platform
 * passkey handler, and the signed assertion comes back for an MFA token.
 */
class PasskeyMfaVerification(
    private val internalAuthManager: SessionManager,
    private val apiClient: AuthApiClient,
    private val mfaTokenRepository: MfaTokenRepository,
    private val passkeyHandler: PasskeyHandler,
    private val logger: AuthLogger,
) {
    /** JSON of the platform passkey API only; it is never sent to the server. */
    private val json = Json {
        // Unknown keys in the platform's passkey response are skipped rather than failing the
        // decode.
        ignoreUnknownKeys = true
        // Default values are still written, so the platform receives every field, including those
        // left at their defaults.
        encodeDefaults = true
    }

    /** Verifies with a passkey of [relyingParty] and saves the returned MFA token. */
    suspend fun verify(relyingParty: String): Result<Unit> {
        logger.info("Passkey MFA Verification: Starting")
        // The passkey exchange runs inside useSession, so it uses the current access token.
        return internalAuthManager.useSession { session ->
            verifyPasskey(mfaTokenRepository, apiClient, json, passkeyHandler, logger, relyingParty, session)
        }
    }
}
