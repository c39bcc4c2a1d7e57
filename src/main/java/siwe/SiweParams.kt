package siwe

/**
 * Inputs of a Sign-In-With-Ethereum message: the wallet, its chain and the app it signs in to.
 */
data class SiweParams(
    val appDomain: String,
    val appUri: String,
    val chainId: String,
    val walletAddress: String,
)
