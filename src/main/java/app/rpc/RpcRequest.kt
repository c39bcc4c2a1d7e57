package app.rpc

import wallet.EmbeddedWalletDetails

/**
 * One embedded wallet of the user, as handed to the wallet factories: its address and chain, the
 * wallet-API id of a TEE wallet, its HD index and the entropy the wallet page derives it from.
 */
data class RpcRequest(
    val address: String,
    val chainType: ChainType,
    val walletId: String?,
    val hdWalletIndex: Int,
    val chainId: String?,
    val walletType: WalletType,
    val details: EmbeddedWalletDetails,
)

/** The wallet identity passed to the wallet factories. */
typealias WalletInfo = RpcRequest

/** The wallet an RPC call of [EmbeddedWalletManager] is made for. */
typealias EmbeddedWalletAccount = RpcRequest

/** The address of a newly created Ethereum wallet. */
typealias EthereumWallet = String

/** The address of a newly created Solana wallet. */
typealias EmbeddedSolanaWallet = String

/** The wallet an additional Ethereum wallet is derived from. */
typealias EIP155Chain = WalletTarget

/** The wallet an additional Solana wallet is derived from. */
typealias SolanaChain = WalletTarget
