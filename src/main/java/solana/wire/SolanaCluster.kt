package solana.wire

/** The Solana cluster a transaction is sent to. */
enum class SolanaCluster : SolanaResponse {
    Mainnet,
    Devnet,
    Testnet,
}
