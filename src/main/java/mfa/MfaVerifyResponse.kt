package mfa

import kotlinx.serialization.Serializable

/** Answer of the MFA verify calls: the MFA token that later calls send in the MFA token header. */
@Serializable
data class MfaVerifyResponse(val token: String)
