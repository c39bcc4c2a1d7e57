/*
 * Builds the user's wallet map through PrivyHolder, then passes it to the provider on the main
 * dispatcher.
 */
package app.auth3

import user.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import holder.PrivyHolder

private suspend fun loadWalletList(user: User, provider: InitializePrivyHandler) {
    val wallets = PrivyHolder.buildWalletMap(user)
    withContext(Dispatchers.Main) { provider.sendWalletListResult(wallets) }
}
