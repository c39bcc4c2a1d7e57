package network

/**
 * Hosts the SDK talks to: the auth API and the wallet API used by the wallet and user-signer
 * clients.
 */
data class NetworkConfig(
    val apiUrl: String,
    val walletApiUrl: String,
)
