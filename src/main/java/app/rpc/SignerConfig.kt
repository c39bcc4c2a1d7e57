package app.rpc

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/** A signer to add to a TEE wallet, with the policies that override the wallet's own. */
@Serializable
data class SignerConfig(
    @SerialName("signer_id") val signerId: String,
    @SerialName("override_policy_ids") val overridePolicyIds: List<String>? = null,
)
