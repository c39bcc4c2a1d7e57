/*
 * Signs a text message with the current user's wallet matching the given address and replies over
 * a Flutter method-channel result, checking authentication and then the wallet lookup before
 * signing.
 */
package app.auth3

import a.errorCode
import channel.sendError
import channel.sendSuccess
import holder.PrivyHolder
import io.flutter.plugin.common.MethodChannel

internal suspend fun signSolanaMessage(
    callback: MethodChannel.Result,
    message: String,
    address: String,
) {
    // Fallback code for signer failures or exceptions that carry no errorCode.
    val fallbackError = "SOLANA_SIGN_MESSAGE_ERROR"
    try {
        val p = PrivyHolder.privy
        val currentUser = p.getUser()
        if (currentUser == null) {
            sendError(callback, "USER_NOT_AUTHENTICATED", "User is not authenticated.")
            return
        }
        // First wallet whose address equals the argument exactly, with no case folding.
        val wallet = currentUser.passkeys.firstOrNull { w ->
            w.address == address
        }
        if (wallet == null) {
            sendError(callback, "WALLET_NOT_FOUND", "No Solana wallet found for the user.")
            return
        }
        wallet.signer.signMessage(message = message).fold(
            onSuccess = { signature -> sendSuccess(callback, signature) },
            onFailure = { error ->
                sendError(
                    callback,
                    error.errorCode ?: fallbackError,
                    error.message
                )
            }
        )
    } catch (exception: Exception) {
        // Handles exceptions thrown outside the returned Result, such as from reading
        // PrivyHolder.privy, getUser or the signer call.
        sendError(
            callback,
            exception.errorCode ?: fallbackError,
            exception.message
        )
    }
}
