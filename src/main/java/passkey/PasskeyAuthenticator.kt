/*
 * Runs the passkey link, login, signup and unlink flows against the server and the device passkey
 * handler. Each flow fetches options through AuthApi and encodes them as JSON for PasskeyHandler.
 * It then decodes the JSON credential that comes back and hands it to SessionManager, which
 * produces the AuthUser. Signup and linking share createCredential, and link and unlink run inside
 * useSession so they can send the session access token. Any step that fails is logged and ends the
 * flow early with a failed Result.
 */
package passkey

import storage.MfaTokenRepository
import account.model.AuthApi
import account.model.SessionManager
import account.model.AuthUser
import app.account.PasskeyCredential
import app.account.PasskeyLoginRequest
import app.account.PasskeySignupRequest
import app.mfa.MfaGate
import app.security.PasskeyHandler
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import logging.AuthLogger
import api.toResult
import verification.withMfaToken

/**
 * lazyValue is read only in unlinkPasskey, so by Lazy semantics the MfaGate is not produced until
 * an unlink actually runs.
 */
class PasskeyAuthenticator(
    private val api: AuthApi,
    private val internalAuthManager: SessionManager,
    private val passkeyHandler: PasskeyHandler,
    private val logger: AuthLogger,
    private val lazyValue: Lazy<MfaGate>,
    private val mfaTokenRepository: MfaTokenRepository,
) {
    /**
     * ignoreUnknownKeys lets decoding skip fields the models lack, and encodeDefaults makes
     * properties left at their default values still appear in the JSON sent to the handler.
     */
    private val json = Json {
        ignoreUnknownKeys = true
        encodeDefaults = true
    }

    /**
     * Returns the decoded registration response; context is used only in the log text, with
     * "linking" or "signup" passed by the two callers.
     */
    suspend fun createCredential(options: RegistrationOptions2, displayName: String?, context: String): Result<PasskeyRegistrationResponse2> {
        // When displayName is given, every option is copied unchanged except the user, which keeps
        // id and name but takes the new display name; for example "Work phone" replaces only the
        // third UserInfo field. A null displayName passes the options through untouched.
        val adjustedOptions = if (displayName != null) {
            val updatedUser = UserInfo(options.user.id, options.user.name, displayName)
            RegistrationOptions2(options.challenge, options.rp, updatedUser, options.pubKeyCredParams, options.timeout, options.authenticatorSelection, options.excludeCredentials, options.attestation)
        } else {
            options
        }

        val optionsJson = json.encodeToString(RegistrationOptions2.Companion.serializer() as KSerializer<RegistrationOptions2>, adjustedOptions)
        // The handler takes and returns JSON strings, so the options are encoded first and the
        // response string is decoded after success.
        val credentialResult = passkeyHandler.createPasskey(optionsJson)

        return credentialResult.fold(
            onSuccess = { responseJson ->
                try {
                    Result.success(
                        json.decodeFromString(PasskeyRegistrationResponse2.Companion.serializer() as KSerializer<PasskeyRegistrationResponse2>, responseJson)
                    )
                } catch (e: Throwable) {
                    logger.error("PasskeyAuth: Failed to parse passkey response for $context - ${e.message}")
                    Result.failure(e)
                }
            },
            onFailure = { error ->
                logger.error("PasskeyAuth: Failed to create passkey for $context - ${error.message}")
                Result.failure(error)
            }
        )
    }

    suspend fun linkPasskey(relyingParty: String, displayName: String?): Result<AuthUser> {
        // The lambda's last expression becomes its value; the early exits below end only this
        // lambda, with the failure as its value.
        return internalAuthManager.useSession { session ->
            logger.info("PasskeyAuth: Generating link challenge")
            // Linking needs the current session's access token to get options, unlike login and
            // signup.
            val optionsResult = api.linkPasskeyOptions(relyingParty, session.accessToken).toResult()

            val options = optionsResult.getOrElse { error ->
                logger.error("PasskeyAuth: Failed to generate link options - ${error.message}")
                return@useSession Result.failure(error)
            }

            logger.info("PasskeyAuth: Creating passkey credential for linking")
            val credentialResult = createCredential(options, displayName, "linking")

            val credential = credentialResult.getOrElse { return@useSession Result.failure(it) }

            logger.info("PasskeyAuth: Linking credential to user account")
            // The linkCredential Result, with logging attached, is the lambda's final value.
            internalAuthManager
                .linkCredential(PasskeyCredential(credential, relyingParty))
                .onSuccess {
                    logger.info("PasskeyAuth: Link successful for user ${it.getUserId()}")
                }
                .onFailure { error ->
                    logger.error("PasskeyAuth: Link failed - ${error.message}")
                }
        }
    }

    /**
     * Needs no session: options come from the relying party alone.
     */
    suspend fun loginPasskey(relyingParty: String): Result<AuthUser> {
        logger.info("PasskeyAuth: Generating login challenge")
        val optionsResult = api.authenticationOptions(relyingParty).toResult()

        val options = optionsResult.getOrElse { error ->
            logger.error("PasskeyAuth: Failed to generate login options - ${error.message}")
            return Result.failure(error)
        }

        logger.info("PasskeyAuth: Retrieving passkey credential")
        // The same options object is kept after encoding because its challenge is sent again
        // below.
        val optionsJson = json.encodeToString(AuthenticationOptions.Companion.serializer() as KSerializer<AuthenticationOptions>, options)
        val credentialResult = passkeyHandler.getPasskey(optionsJson)

        val credentialResponse = credentialResult.getOrElse { error ->
            logger.error("PasskeyAuth: Failed to retrieve passkey - ${error.message}")
            return Result.failure(error)
        }

        val passkeyResponse = try {
            json.decodeFromString(PasskeyAuthenticationResponse.Companion.serializer() as KSerializer<PasskeyAuthenticationResponse>, credentialResponse)
        } catch (e: Throwable) {
            logger.error("PasskeyAuth: Failed to parse passkey response - ${e.message}")
            return Result.failure(e)
        }

        logger.info("PasskeyAuth: Submitting credential to server")
        // The assertion is sent together with options.challenge and relyingParty in one
        // PasskeyLoginRequest.
        return internalAuthManager
            .loginWithPasskey(PasskeyLoginRequest(passkeyResponse, options.challenge, relyingParty))
            .onSuccess { logger.info("PasskeyAuth: Login successful for user ${it.getUserId()}") }
            .onFailure { error -> logger.error("PasskeyAuth: Login failed - ${error.message}") }
    }

    /**
     * Follows the linking path but without a session or access token, ending in signupWithPasskey.
     */
    suspend fun signupPasskey(relyingParty: String, displayName: String?): Result<AuthUser> {
        logger.info("PasskeyAuth: Generating signup challenge")
        val optionsResult = api.registrationOptions(relyingParty).toResult()

        val options = optionsResult.getOrElse { error ->
            logger.error("PasskeyAuth: Failed to generate signup options - ${error.message}")
            return Result.failure(error)
        }

        logger.info("PasskeyAuth: Creating passkey credential")
        val credentialResult = createCredential(options, displayName, "signup")

        val credential = credentialResult.getOrElse { return Result.failure(it) }

        logger.info("PasskeyAuth: Submitting credential to server")
        logger.info("PasskeyAuth: Credential = $credential")
        return internalAuthManager
            .signupWithPasskey(PasskeySignupRequest(credential, relyingParty))
            .onSuccess { logger.info("PasskeyAuth: Signup successful for user ${it.getUserId()}") }
            .onFailure { error -> logger.error("PasskeyAuth: Signup failed - ${error.message}") }
    }

    /**
     * Calls nest in a fixed order: the session first, then the MFA token, then the server unlink,
     * then the local cleanup and the user refresh.
     */
    suspend fun unlinkPasskey(credentialId: String, removeAsMfa: Boolean): Result<Any?> {
        logger.debug("PasskeyAuth: Starting passkey unlink")
        
        return internalAuthManager.useSession { session ->
            lazyValue.value.withMfaToken { mfaToken ->
                logger.info("PasskeyAuth: Unlinking passkey with credentialId: $credentialId, removeAsMfa: $removeAsMfa")
                
                api.unlinkPasskey(credentialId, removeAsMfa, session.accessToken, mfaToken)
                    .toResult()
                    .getOrElse { error ->
                        logger.error("PasskeyAuth: Unlink failed - ${error.message}")
                        // A server failure returns here, before the stored MFA tokens are cleared
                        // or the user is refreshed.
                        return@withMfaToken Result.failure(error)
                    }
                
                logger.debug("PasskeyAuth: Unlink successful")
                
                if (removeAsMfa) {
                    // The repository is cleared only after the server has accepted the unlink and
                    // only when removeAsMfa is true.
                    mfaTokenRepository.clear()
                }
                
                // If the refresh fails, the whole call reports failure even though the server
                // unlink already went through.
                val refreshResult = internalAuthManager.refreshUser()
                if (refreshResult.isSuccess) {
                    // On success this returns the user read after refreshUser has finished, not
                    // the unlink response, so the caller sees the refreshed user.
                    Result.success(internalAuthManager.user)
                } else {
                    // exceptionOrNull is non-null whenever isSuccess is false, so the !! holds on
                    // this branch.
                    Result.failure(refreshResult.exceptionOrNull()!!)
                }
            }
        }
    }
}
