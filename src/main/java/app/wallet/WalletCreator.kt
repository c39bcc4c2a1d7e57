package app.wallet

import account.model.InternalAuthSession
import app.rpc.WalletTarget

/** Creates the user's embedded wallets; the result is the new wallet's address. */
interface WalletCreator {
    /** The session the wallets are created for. */
    suspend fun currentSession(): Result<InternalAuthSession>

    suspend fun createEthereumWallet(accessToken: String, solanaAddress: String): Result<String>

    suspend fun createSolanaWallet(accessToken: String, ethereumAddress: String): Result<String>

    /**
     * index tells apart the additional wallets derived from the same primary wallet, walletTarget.
     */
    suspend fun createAdditionalEthereumWallet(accessToken: String, index: Int, walletTarget: WalletTarget): Result<String>

    /**
     * As createAdditionalEthereumWallet, for a Solana wallet.
     */
    suspend fun createAdditionalSolanaWallet(accessToken: String, index: Int, walletTarget: WalletTarget): Result<String>
}
