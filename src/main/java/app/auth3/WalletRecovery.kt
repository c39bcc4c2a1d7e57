/*
 * Creates a Solana wallet for the signed-in user, passing allowAdditional through, and replies
 * with the result of solanaWalletToMap.
 */
package app.auth3

import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder
import channel.sendError
import channel.sendSuccess
import a.errorCode

suspend fun WalletRecovery(
    result: MethodChannel.Result,
    allowAdditional: Boolean
) {
    try {
        // With no user, it stops before any wallet call and sends USER_NOT_AUTHENTICATED.
        val user = PrivyHolder.privy.getUser()
            ?: return sendError(
                result, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null
            )

        user.createSolanaWallet(allowAdditional)
            .onSuccess {
                    walletResponse -> sendSuccess(result, PrivyHolder.solanaWalletToMap(walletResponse))
            }
            .onFailure {
                    // The fallback code here is WALLET_CREATION_ERROR, the same one WalletCreation
                    // uses, so that code alone does not tell Flutter which wallet type failed.
                    err -> sendError(
                result, err.errorCode ?: "WALLET_CREATION_ERROR", err.message, null
            )
            }
    } catch (e: Exception) {
        sendError(
            result, e.errorCode ?: "WALLET_CREATION_ERROR", e.message, null
        )
    }
}
