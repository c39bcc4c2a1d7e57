package app.rpc

/**
 * Chain of a wallet account.
 */
enum class ChainType {
    Ethereum,
    Solana,
}
