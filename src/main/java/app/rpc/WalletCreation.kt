package app.rpc

import account.model.EmbeddedEthereumWalletAccount
import account.model.EmbeddedSolanaWalletAccount
import app.wallet.WalletCreator
import backoff.BackoffConfig
import kotlinx.coroutines.delay

/** Verifier sent with an entropy id that is the address of the primary Ethereum wallet. */
internal const val ETHEREUM_ADDRESS_VERIFIER = "ethereum-address-verifier"

/** Verifier sent with an entropy id that is the address of the primary Solana wallet. */
internal const val SOLANA_ADDRESS_VERIFIER = "solana-address-verifier"

/**
 * The wallet a new Ethereum wallet derives from: the user's primary embedded wallet (HD index 0,
 * Ethereum before Solana). Fails when the user has no embedded wallet; [walletId] and [address],
 * when given, select that wallet instead.
 */
suspend fun WalletCreator.ethereumChain(walletId: String?, address: String?): Result<EIP155Chain> =
    primaryTarget(walletId, address)

/** Same as [ethereumChain]; the Solana side derives from the same primary wallet. */
suspend fun WalletCreator.solanaChain(walletId: String?, address: String?): Result<SolanaChain> =
    primaryTarget(walletId, address)

/**
 * The target is chosen in this order: a wallet matching walletId or address (Ethereum before
 * Solana), then the Ethereum wallet at HD index 0, then the Solana one. A walletId or address that
 * matches nothing falls back to the primary wallet instead of failing.
 */
private suspend fun WalletCreator.primaryTarget(walletId: String?, address: String?): Result<WalletTarget> {
    val accounts = currentSession().getOrElse { return Result.failure(it) }.user.linkedAccounts
    val ethereum = accounts.filterIsInstance<EmbeddedEthereumWalletAccount>()
    val solana = accounts.filterIsInstance<EmbeddedSolanaWalletAccount>()
    val primaryEthereum = ethereum.firstOrNull { it.hdWalletIndex == 0 }
    val primarySolana = solana.firstOrNull { it.hdWalletIndex == 0 }
    val chosenEthereum = ethereum.firstOrNull { (walletId != null && it.id == walletId) || (address != null && it.address == address) }
    val chosenSolana = solana.firstOrNull { (walletId != null && it.id == walletId) || (address != null && it.address == address) }
    return when {
        chosenEthereum != null -> Result.success(WalletTarget(ETHEREUM_ADDRESS_VERIFIER, chosenEthereum.address, chosenEthereum.address))
        chosenSolana != null -> Result.success(WalletTarget(SOLANA_ADDRESS_VERIFIER, chosenSolana.address, chosenSolana.address))
        primaryEthereum != null -> Result.success(WalletTarget(ETHEREUM_ADDRESS_VERIFIER, primaryEthereum.address, primaryEthereum.address))
        primarySolana != null -> Result.success(WalletTarget(SOLANA_ADDRESS_VERIFIER, primarySolana.address, primarySolana.address))
        else -> Result.failure(IllegalStateException("The user has no embedded wallet."))
    }
}

/**
 * Creates an Ethereum wallet: the first wallet of the user, one linked to the user's Solana wallet,
 * or an additional one at the next HD index of the primary wallet. Failures are retried [retries]
 * times with [backoff]; [chainId] is the chain the wallet is meant for (the address is the same on
 * every EVM chain).
 */
suspend fun WalletCreator.createEthereumWallet(chainId: String, retries: Int, backoff: BackoffConfig): Result<EthereumWallet> =
    retrying(retries, backoff) {
        val session = currentSession().getOrElse { return@retrying Result.failure(it) }
        val accounts = session.user.linkedAccounts
        val ethereum = accounts.filterIsInstance<EmbeddedEthereumWalletAccount>()
        val solana = accounts.filterIsInstance<EmbeddedSolanaWalletAccount>()
        when {
            // The user's first Ethereum wallet is linked to the primary Solana wallet when one
            // exists.
            ethereum.isEmpty() -> createEthereumWallet(session.accessToken, solana.firstOrNull { it.hdWalletIndex == 0 }?.address ?: "")
            else -> {
                // Without selectors this resolves to the primary wallet. It loads the session
                // again, so each attempt fetches the session twice.
                val target = ethereumChain(null, null).getOrElse { return@retrying Result.failure(it) }
                // The next HD index is one past the highest in use, gaps ignored: indices 0, 1 and
                // 3 give 4. The list is non-empty here, so maxOf can't throw.
                createAdditionalEthereumWallet(session.accessToken, ethereum.maxOf { it.hdWalletIndex } + 1, target)
            }
        }
    }

/** Creates a Solana wallet, the counterpart of [createEthereumWallet]. */
suspend fun WalletCreator.createSolanaWallet(chainId: String, retries: Int, backoff: BackoffConfig): Result<EmbeddedSolanaWallet> =
    retrying(retries, backoff) {
        val session = currentSession().getOrElse { return@retrying Result.failure(it) }
        val accounts = session.user.linkedAccounts
        val ethereum = accounts.filterIsInstance<EmbeddedEthereumWalletAccount>()
        val solana = accounts.filterIsInstance<EmbeddedSolanaWalletAccount>()
        when {
            solana.isEmpty() -> createSolanaWallet(session.accessToken, ethereum.firstOrNull { it.hdWalletIndex == 0 }?.address ?: "")
            else -> {
                // Falls back to the first Solana wallet when none has index 0. The list is
                // non-empty here, so first() can't throw.
                val primary = solana.firstOrNull { it.hdWalletIndex == 0 } ?: solana.first()
                val target = WalletTarget(SOLANA_ADDRESS_VERIFIER, primary.address, primary.address)
                createAdditionalSolanaWallet(session.accessToken, solana.maxOf { it.hdWalletIndex } + 1, target)
            }
        }
    }

/** Runs [block] once plus up to [retries] more times while it fails, waiting per [backoff]. */
private suspend fun <T> retrying(retries: Int, backoff: BackoffConfig, block: suspend () -> Result<T>): Result<T> {
    // retries 0 gives a single attempt, and so does a negative value.
    var wait = backoff.initialDelay
    var result = block()
    var attempt = 0
    // The loop stops at the first success. If every attempt fails, only the last failure is
    // returned and earlier ones are dropped.
    while (result.isFailure && attempt < retries) {
        delay(wait)
        // Each wait grows by the multiplier up to maxDelay: with initial 1 s, multiplier 2 and max
        // 5 s, the waits are 1, 2, 4, 5 and 5 s.
        wait = minOf(wait * backoff.multiplier, backoff.maxDelay)
        attempt++
        result = block()
    }
    return result
}
