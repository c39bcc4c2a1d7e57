package siwe

/**
 * Optional details of the wallet client used for a SIWE or SIWS login or link.
 */
data class AuthMetadata(
    val walletClientType: String? = null,
    val connectorType: String? = null,
)
