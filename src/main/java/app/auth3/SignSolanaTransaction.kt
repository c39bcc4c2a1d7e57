/*
 * Signs a serialized Solana transaction without sending it, using the current user's wallet at the
 * given address, and replies over a Flutter method-channel result.
 */
package app.auth3

import a.errorCode
import channel.sendError
import channel.sendSuccess
import holder.PrivyHolder
import io.flutter.plugin.common.MethodChannel

internal suspend fun signSolanaTransaction(
    callback: MethodChannel.Result,
    transaction: ByteArray,
    address: String,
) {
    // Fallback code, used only when a failure or exception has no errorCode of its own.
    val errorCode = "SOLANA_SIGN_TRANSACTION_ERROR"
    try {
        val p = PrivyHolder.privy
        val currentUser = p.getUser()
        if (currentUser == null) {
            sendError(callback, "USER_NOT_AUTHENTICATED", "User is not authenticated.")
            return
        }
        val wallet = currentUser.passkeys.firstOrNull { w ->
            w.address == address
        }
        if (wallet == null) {
            sendError(callback, "WALLET_NOT_FOUND", "No Solana wallet found for the user.")
            return
        }
        // The Result folds into one reply: the signature on success, otherwise the error's own
        // code or the fallback, plus its message.
        wallet.signer.signTransaction(transaction = transaction).fold(
            onSuccess = { signature -> sendSuccess(callback, signature) },
            onFailure = { error ->
                sendError(callback, error.errorCode ?: errorCode, error.message)
            }
        )
    } catch (exception: Exception) {
        sendError(callback, exception.errorCode ?: errorCode, exception.message)
    }
}
