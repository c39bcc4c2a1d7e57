package app.rpc

/**
 * The primary wallet an additional wallet is derived from: its id (the entropy id), its address
 * and the address of the user's Ethereum wallet.
 */
data class WalletTarget(
    val id: String,
    val address: String,
    val ethereumAddress: String,
)
