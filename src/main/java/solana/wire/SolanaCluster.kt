package solana.wire

/** The Solana cluster a transaction is sent to. */
enum class SolanaCluster {
    /**
     * Passed as-is to the wallet manager, and logged by name.
     */
    Mainnet,
    Devnet,
    Testnet,
}
