package accounts

import account.model.Account
import account.model.EmbeddedEthereumWalletAccount
import account.model.EmbeddedSolanaWalletAccount
import account.model.EmbeddedWalletAccount
import app.rpc.ChainType
import app.rpc.ETHEREUM_ADDRESS_VERIFIER
import app.rpc.SOLANA_ADDRESS_VERIFIER
import app.rpc.WalletInfo
import app.rpc.WalletType
import wallet.EmbeddedWalletDetails

/** Recovery method of a wallet whose keys are kept by the wallet API (a TEE wallet). */
const val TEE_RECOVERY_METHOD: String = "tee"

/**
 * The user's primary embedded wallet: HD index 0 and not imported, Ethereum before Solana. The
 * other embedded wallets derive from its entropy; null when the user has none.
 */
fun List<Account>.findEmbeddedWallet(): EmbeddedWalletAccount? =
    filterIsInstance<EmbeddedEthereumWalletAccount>().firstOrNull { it.hdWalletIndex == 0 && !it.imported }
        ?: filterIsInstance<EmbeddedSolanaWalletAccount>().firstOrNull { it.hdWalletIndex == 0 && !it.imported }

/** The embedded Ethereum wallets among the linked accounts, in their order. */
fun List<Account>.ethereumAccounts(): List<EmbeddedEthereumWalletAccount> =
    filterIsInstance<EmbeddedEthereumWalletAccount>()

/** The embedded Solana wallets among the linked accounts, in their order. */
fun List<Account>.solanaAccounts(): List<EmbeddedSolanaWalletAccount> =
    filterIsInstance<EmbeddedSolanaWalletAccount>()

/**
 * The identity handed to the wallet factories: the wallet itself, with the entropy of
 * [embeddedWallet] (the primary wallet, verified by its address) that the wallet page derives it
 * from. A wallet with an id and the TEE recovery method is kept by the wallet API.
 */
fun EmbeddedWalletAccount.toWalletInfo(embeddedWallet: EmbeddedWalletAccount): WalletInfo {
    // Every wallet that is not a Solana wallet is treated as Ethereum.
    val chainType = if (this is EmbeddedSolanaWalletAccount) ChainType.Solana else ChainType.Ethereum
    // The verifier follows the primary wallet's chain, not this wallet's, because the entropy is
    // named by the primary wallet's address.
    val verifier = if (embeddedWallet is EmbeddedSolanaWalletAccount) SOLANA_ADDRESS_VERIFIER else ETHEREUM_ADDRESS_VERIFIER
    // Both an id and the TEE recovery method are needed. A wallet with "tee" but a null id is
    // ON_DEVICE.
    val walletType = if (id != null && recoveryMethod == TEE_RECOVERY_METHOD) WalletType.TEE else WalletType.ON_DEVICE
    // The chain name in the details is the enum name lowercased, so "solana" or "ethereum".
    return WalletInfo(
        address = address,
        chainType = chainType,
        walletId = id,
        hdWalletIndex = hdWalletIndex,
        chainId = chainId,
        walletType = walletType,
        details = EmbeddedWalletDetails(
            EmbeddedWalletDetails.EntropyDetails(embeddedWallet.address, verifier),
            chainType.name.lowercase(),
            hdWalletIndex,
        ),
    )
}
