package wallet.webview

import account.model.Account
import account.model.EmbeddedWalletAccount
import account.model.WalletClientType
import app.account.AuthException
import kotlinx.serialization.Serializable

/** Address (entropy id) of a wallet the page has connected. */
typealias EthereumAddress = String

/** Key of a wallet in the connector's map: the account's id. */
typealias EmbeddedWalletAddress = String?

/** Connection state of one embedded wallet on this device. */
sealed class WalletState

/**
 * State before a wallet's connection is known; it is one shared instance.
 */
object Unknown : WalletState()

/**
 * Holds the address the page reported for the connected wallet.
 */
data class Connected(val walletAddress: EthereumAddress) : WalletState()

/** The entropy a wallet is derived from, as the page names it. */
@Serializable
data class EntropySource(val entropyId: String, val entropyType: String)

/** The embedded wallet named in a connect request. */
@Serializable
data class EmbeddedWalletAccountData(val address: String, val entropySource: EntropySource)

/** Embedded wallets are the wallets the page holds on the device. */
val Account.walletClientType: WalletClientType?
    get() = if (this is EmbeddedWalletAccount) WalletClientType.OnDevice else null

/**
 * Null for any account that is not an embedded wallet.
 */
val Account.id: String?
    get() = (this as? EmbeddedWalletAccount)?.id

/** The primary embedded wallet among the linked accounts (hd index 0, not imported). */
fun List<Account>.walletAccount(): Account? =
    filterIsInstance<EmbeddedWalletAccount>().firstOrNull { it.hdWalletIndex == 0 && !it.isImported }

/** The page identifies a wallet's entropy by the primary wallet's address. */
fun Account.toEmbeddedWalletAccount(): EmbeddedWalletAccountData {
    // Any other account type throws ClassCastException here, so callers must pass an embedded
    // wallet.
    val wallet = this as EmbeddedWalletAccount
    // Only the "0x" prefix is checked, so every other address is tagged "solana-address".
    val type = if (wallet.address.startsWith("0x")) "ethereum-address" else "solana-address"
    // The address fills both the wallet address and the entropy id.
    return EmbeddedWalletAccountData(wallet.address, EntropySource(wallet.address, type))
}

/**
 * Wraps the receiver string as the message of a failed Result.
 */
fun <T> String.asError(): Result<T> = Result.failure(AuthException(this))
