package app.auth3

/**
 * Removes a specific signer from an embedded (server) wallet.
 *
 * Finds the wallet in the current user's wallets by address, then calls
 * `wallet.removeSigner(publicKey)`.
 */
internal suspend fun removeSigner(
    publicKey: String,
    walletAddress: String,
    result: MethodResult,
) {
    try {
        val user = privy.userStore.currentUser
        // A missing current user ends the call with USER_NOT_AUTHENTICATED before any wallet
        // lookup.
        if (user == null) {
            Objects.error(result, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null)
            return
        }

        // Only an exact address match counts, and wallets are checked before passkeys; the first
        // match is used.
        val wallet = user.wallets.find { it.address == walletAddress }
            ?: user.passkeys.find { it.address == walletAddress }
            ?: run {
                Objects.error(result, "WALLET_NOT_FOUND", "No wallet found for the given address.", null)
                return
            }

        wallet.removeSigner(publicKey).fold(
            onSuccess = {
                Objects.success(result, null)
            },
            onFailure = { e ->
                val err = extractError(e)
                Objects.error(result, err ?: "REMOVE_SIGNER_ERROR", e.message, null)
            },
        )
    } catch (e: Exception) {
        // Thrown exceptions go through the same extractError mapping as failed results, falling
        // back to REMOVE_SIGNER_ERROR.
        val err = extractError(e)
        Objects.error(result, err ?: "REMOVE_SIGNER_ERROR", e.message, null)
    }
}
