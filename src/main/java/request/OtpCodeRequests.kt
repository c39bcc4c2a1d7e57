package request

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** Body that asks the server to send a one-time code to [email]. */
@Serializable
data class EmailCodeRequest(val email: String)

/** Body that asks the server to send a one-time code by SMS to [phoneNumber]. */
@Serializable
data class PhoneCodeRequest(
    @SerialName("phone_number") val phoneNumber: String,
)
