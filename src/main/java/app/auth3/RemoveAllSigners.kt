/*
 * Finds the signed-in user's entry that matches an address and asks it to drop all of its signers.
 * It answers the Flutter channel with null on success or with an error code on failure. A missing
 * user or an unmatched address returns early with its own error.
 */
package app.auth3

import a.errorCode
import channel.sendError
import channel.sendSuccess
import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder.privy

/**
 * Removes all signers from an embedded (server) wallet.
 *
 * Finds the wallet by address in the current user's wallets, then calls
 * `wallet.removeAllSigners()`.
 */
internal suspend fun removeAllSigners(walletAddress: String, result: MethodChannel.Result) {
    try {
        val user = privy.getUser()
        if (user == null) {
            sendError(result, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null)
            return
        }

        // Wallets are searched before passkeys. The return inside run leaves the whole function,
        // so nothing below it runs.
        val wallet = user.wallets.find { it.address == walletAddress }
            ?: user.passkeys.find { it.address == walletAddress }
            ?: run {
                sendError(result, "WALLET_NOT_FOUND", "No wallet found for the given address.", null)
                return
            }

        wallet.removeAllSigners().fold(
            onSuccess = {
                sendSuccess(result, null)
            },
            onFailure = { e ->
                val err = e.errorCode
                sendError(result, err ?: "REMOVE_ALL_SIGNERS_ERROR", e.message, null)
            },
        )
    } catch (e: Exception) {
        // A thrown exception uses its errorCode when that is non-null and otherwise falls back to
        // the fixed code, just as a failed Result does.
        val err = e.errorCode
        sendError(result, err ?: "REMOVE_ALL_SIGNERS_ERROR", e.message, null)
    }
}
