package totp

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body of the MFA enroll and verify calls: the code the user entered. */
@Serializable
data class MfaCodeRequest(val code: String)

/** Answer of `mfa/totp/init`: the new TOTP secret and its authenticator-app URL. */
@Serializable
data class TotpInitResponse(
    val secret: String,
    @SerialName("auth_url") val authUrl: String,
)
