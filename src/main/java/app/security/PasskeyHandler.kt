package app.security

/**
 * Bridge to the platform passkey APIs, supplied by the host. Both calls take the WebAuthn options
 * as JSON and return the credential response as JSON.
 */
interface PasskeyHandler {
    /** Creates a passkey from registration options. */
    suspend fun createPasskey(requestJson: String): Result<String>

    /** Gets an assertion from an existing passkey for authentication options. */
    suspend fun getPasskey(requestJson: String): Result<String>
}
