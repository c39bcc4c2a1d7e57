package pkce

import java.security.MessageDigest
import java.security.SecureRandom
import java.util.Base64

/**
 * PKCE values for the OAuth flow (RFC 7636): a random code verifier, its S256 code challenge and
 * a random state, all base64url-encoded without padding.
 */
class PkceHelper {
    private val random = SecureRandom()

    /**
     * 32 random bytes encode to 43 characters without padding, within the 43 to 128 characters RFC
     * 7636 allows for a verifier.
     */
    fun generateCodeVerifier(): String = randomString(32)

    fun generateCodeChallenge(codeVerifier: String): String {
        // The verifier is base64url text, so US-ASCII encodes it byte for byte; the 32-byte digest
        // encodes to 43 characters.
        val digest = MessageDigest.getInstance("SHA-256").digest(codeVerifier.toByteArray(Charsets.US_ASCII))
        return encoder.encodeToString(digest)
    }

    /**
     * The state uses the same 32-byte, 43-character form as the verifier.
     */
    fun generateState(): String = randomString(32)

    private fun randomString(byteCount: Int): String {
        val bytes = ByteArray(byteCount)
        random.nextBytes(bytes)
        return encoder.encodeToString(bytes)
    }

    private companion object {
        val encoder: Base64.Encoder = Base64.getUrlEncoder().withoutPadding()
    }
}
