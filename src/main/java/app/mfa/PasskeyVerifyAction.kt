/*
 * Verifies a passkey as the MFA step for a user in four ordered stages. It fetches authentication
 * options from the server and encodes them to JSON for the passkey handler. It then parses the
 * handler's JSON reply and sends the parsed credential to the server for verification. Each stage
 * logs its error and returns early with a failure, and only a successful verification stores the
 * returned MFA token.
 */
package app.mfa

import account.model.InternalAuthSession
import api.toResult
import app.auth.request.AuthApiClient
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import logging.AuthLogger
import passkey.AuthenticationOptions
import passkey.PasskeyAuthenticationResponse
import storage.MfaTokenRepository
import app.security.PasskeyHandler

internal suspend fun verifyPasskey(
    mfaTokenRepository: MfaTokenRepository,
    apiClient: AuthApiClient,
    json: Json,
    passkeyProvider: PasskeyHandler,
    logger: AuthLogger,
    username: String,
    session: InternalAuthSession
): Result<Unit> {
    logger.debug("Passkey MFA Verification: Getting authentication options")

    val options = apiClient.dispatchRequest(username, session.accessToken).toResult()
        .getOrElse { error ->
            logger.error("Passkey MFA Verification: Failed to get authentication options - ${error.message}")
            // This return exits verifyPasskey itself, so no passkey prompt happens when the
            // options cannot be fetched.
            return Result.failure(error)
        }

    logger.debug("Passkey MFA Verification: Prompting for passkey credential")
    // The response is cast to AuthenticationOptions and encoded with its own serializer; the
    // handler receives this JSON string, not the object.
    val optionsJson = json.encodeToString(
        AuthenticationOptions.Companion.serializer() as KSerializer<AuthenticationOptions>,
        options as AuthenticationOptions
    )

    val passkeyAuthJson = passkeyProvider.getPasskey(optionsJson).getOrElse { error ->
        logger.error("Passkey MFA Verification: Failed to retrieve passkey - ${error.message}")
        return Result.failure(error)
    }

    // Any Throwable from decoding is caught, so a malformed handler reply becomes a failure result
    // instead of an exception escaping to the caller.
    val credential = try {
        json.decodeFromString(PasskeyAuthenticationResponse.Companion.serializer() as KSerializer<PasskeyAuthenticationResponse>, passkeyAuthJson)
    } catch (e: Throwable) {
        logger.error("Passkey MFA Verification: Failed to parse passkey response - ${e.message}")
        return Result.failure(e)
    }

    logger.debug("Passkey MFA Verification: Verifying credential with server")
    val token = apiClient.verifyPasskey(credential, username, session.accessToken).toResult().getOrElse {
        logger.error("Passkey MFA Verification: Failed - ${it.message}")
        // Only a rejected verification clears the stored MFA token; failures in the earlier stages
        // leave it untouched.
        mfaTokenRepository.clearToken()
        return Result.failure(it)
    }

    logger.info("Passkey MFA Verification: Verification successful")
    logger.verbose("Passkey MFA Verification: Saving MFA token")
    // The token is saved only after the server has verified the credential.
    mfaTokenRepository.save(token.token)
    return Result.success(Unit)
}
