/*
 * Drops only the signer with the given public key. It looks up the signed-in user, matches the
 * address, calls removeSigner and answers the Flutter channel with null or an error code.
 */
package app.auth3

import a.errorCode
import channel.sendError
import channel.sendSuccess
import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder.privy

/**
 * Removes a specific signer from an embedded (server) wallet.
 *
 * Finds the wallet in the current user's wallets by address, then calls
 * `wallet.removeSigner(publicKey)`.
 */
internal suspend fun removeSigner(
    publicKey: String,
    walletAddress: String,
    result: MethodChannel.Result,
) {
    try {
        // A null user means no one is signed in, and returning here skips the wallet lookup.
        val user = privy.getUser()
        if (user == null) {
            sendError(result, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null)
            return
        }

        // If the same address is in both wallets and passkeys, the wallets entry is used.
        val wallet = user.wallets.find { it.address == walletAddress }
            ?: user.passkeys.find { it.address == walletAddress }
            ?: run {
                sendError(result, "WALLET_NOT_FOUND", "No wallet found for the given address.", null)
                return
            }

        wallet.removeSigner(publicKey).fold(
            onSuccess = {
                sendSuccess(result, null)
            },
            onFailure = { e ->
                val err = e.errorCode
                sendError(result, err ?: "REMOVE_SIGNER_ERROR", e.message, null)
            },
        )
    } catch (e: Exception) {
        // A thrown exception is reported like a failed Result: its errorCode if present, otherwise
        // REMOVE_SIGNER_ERROR.
        val err = e.errorCode
        sendError(result, err ?: "REMOVE_SIGNER_ERROR", e.message, null)
    }
}
