package app.rpc

/** An embedded wallet of the user (Ethereum or Solana). */
interface Wallet {
    /** The wallet's identity. */
    val info: WalletInfo

    val address: String get() = info.address

    fun address(): String = info.address

    /** The wallet-API id; only TEE wallets have one. */
    val id: String? get() = info.walletId

    suspend fun addSigners(signers: List<SignerConfig>): Result<Unit>

    suspend fun removeSigner(signerId: String): Result<Unit>

    suspend fun removeAllSigners(): Result<Unit>
}

/** The wallet interface under its other name. */
typealias EmbeddedWallet = Wallet
