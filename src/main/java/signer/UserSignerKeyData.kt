package signer

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Stored form of the user-signer key: the base64 private key and the time it expires, in epoch
 * milliseconds.
 */
@Serializable
data class UserSignerKeyData(
    @SerialName("private_key_base64") val privateKeyBase64: String,
    @SerialName("expires_at_ms") val expiresAtMs: Long,
)
