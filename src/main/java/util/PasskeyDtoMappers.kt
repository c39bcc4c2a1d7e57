/*
 * Converts passkey authentication data between the server's DTOs and the passkey handler's types,
 * passing fields one by one in constructor order. Options go through unchanged, except that
 * allowCredentials is copied into a new ArrayList or stays null. The handler's assertion is
 * rebuilt as the server's nested response, and its three extension results are read by key.
 */
package util

import passkey.ApiAuthenticationOptions
import passkey.ApiClientExtensionResults
import passkey.ApiPasskeyAuthenticationResponse
import passkey.AuthenticationOptions
import passkey.AuthenticatorAssertionResponse2
import passkey.PasskeyAuthenticationResponse

/** Server passkey authentication options in the form handed to the passkey handler. */
fun toAuthenticationOptions(options: ApiAuthenticationOptions): AuthenticationOptions =
    AuthenticationOptions(
        options.challenge,
        options.rpId,
        options.timeout,
        options.userVerification,
        options.allowCredentials?.let { ArrayList(it) },
    )

/** Passkey assertion from the passkey handler in the form the server expects. */
fun toApiPasskeyAuthenticationResponse(response: PasskeyAuthenticationResponse): ApiPasskeyAuthenticationResponse {
    val assertion = response.response
    // A null clientExtensionResults makes all three extension entries null.
    val extensions = response.clientExtensionResults
    return ApiPasskeyAuthenticationResponse(
        response.type,
        response.id,
        response.rawId,
        AuthenticatorAssertionResponse2(
            assertion.clientDataJSON,
            assertion.authenticatorData,
            assertion.signature,
            assertion.userHandle,
        ),
        response.authenticatorAttachment,
        ApiClientExtensionResults(
            extensions?.get("appid") as String?,
            extensions?.get("credProps") as String?,
            extensions?.get("hmacCreateSecret") as String?,
        ),
    )
}
