package app.rpc

/** Where a wallet's keys live: in the wallet page on the device, or in the wallet API (TEE). */
enum class WalletType {
    ON_DEVICE,
    /**
     * Adding a value breaks the exhaustive when in LazyPair.rpcClient until it is handled there.
     */
    TEE,
}
