package siws

/**
 * Inputs of a Sign-In-With-Solana message: the wallet and the app it signs in to.
 */
data class SiwsRequest(
    val appDomain: String,
    val appUri: String,
    val walletAddress: String,
)
