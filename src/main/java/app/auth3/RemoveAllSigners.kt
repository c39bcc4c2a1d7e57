package app.auth3

/**
 * Removes all signers from an embedded (server) wallet.
 *
 * Finds the wallet by address in the current user's wallets, then calls
 * `wallet.removeAllSigners()`.
 */
internal suspend fun removeAllSigners(walletAddress: String, result: MethodResult) {
    try {
        val user = privy.userStore.currentUser
        // Without a signed-in user there are no wallets to search, so this reports
        // USER_NOT_AUTHENTICATED and stops.
        if (user == null) {
            Objects.error(result, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null)
            return
        }

        // Embedded wallets are searched before passkeys, so when both share the address the wallet
        // entry wins.
        val wallet = user.wallets.find { it.address == walletAddress }
            ?: user.passkeys.find { it.address == walletAddress }
            ?: run {
                Objects.error(result, "WALLET_NOT_FOUND", "No wallet found for the given address.", null)
                return
            }

        wallet.removeAllSigners().fold(
            onSuccess = {
                Objects.success(result, null)
            },
            onFailure = { e ->
                val err = extractError(e)
                Objects.error(result, err ?: "REMOVE_ALL_SIGNERS_ERROR", e.message, null)
            },
        )
    } catch (e: Exception) {
        // A specific code from extractError is preferred, with REMOVE_ALL_SIGNERS_ERROR as the
        // fallback.
        val err = extractError(e)
        Objects.error(result, err ?: "REMOVE_ALL_SIGNERS_ERROR", e.message, null)
    }
}
