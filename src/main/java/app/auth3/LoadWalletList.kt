package app.auth3

import app.account.PrivyUser
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The map is built off the main thread; only the send runs on Main.
 */
private suspend fun loadWalletList(user: PrivyUser, provider: InitializePrivyHandler) {
    val wallets = PrivyHolder.buildWalletMap(user)
    withContext(Dispatchers.Main) { provider.sendWalletListResult(wallets) }
}
