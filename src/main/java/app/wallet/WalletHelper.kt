package app.wallet

import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import network.AccessToken
import network.HttpClient
import network.NetworkConfig
import network.NetworkResult

/** Body of the user-signer key request: the device's HPKE recipient key, base64 DER SPKI. */
@Serializable
data class UserSignerKeyRequest(
    @SerialName("recipient_public_key") val recipientPublicKey: String,
)

/**
 * The user-signer key, HPKE-encrypted to the recipient key of the request, and the time it expires
 * in epoch milliseconds.
 */
@Serializable
data class UserSignerKeyResponse(
    val ciphertext: String,
    @SerialName("encapsulated_key") val encapsulatedKey: String,
    @SerialName("expires_at") val expiresAt: Long,
)

/**
 * Client of the user-signer key endpoint, on the same host as the auth API.
 */
class WalletHelper(
    private val httpClient: HttpClient,
    @Suppress("UNUSED_PARAMETER") kind: Int,
    @Suppress("unused") private val networkConfig: NetworkConfig,
) {
    /**
     * Asks for the signed-in user's signer key, encrypted to [recipientPublicKey], authorized with
     * [accessToken].
     */
    suspend fun authenticateWallet(accessToken: String, recipientPublicKey: String): NetworkResult<UserSignerKeyResponse> =
        httpClient.execute<UserSignerKeyResponse> {
            post(USER_SIGNER_KEY_PATH) {
                // The token is attached per request, so each call is authorized with the caller's
                // own token.
                httpClient.authorize(this, AccessToken(accessToken))
                // Sent under the key recipient_public_key, from the SerialName on the field.
                setBody(UserSignerKeyRequest(recipientPublicKey))
            }
        }

    private companion object {
        /** Relative to the API base URL, like every resource path. */
        const val USER_SIGNER_KEY_PATH = "user_signer/key"
    }
}
