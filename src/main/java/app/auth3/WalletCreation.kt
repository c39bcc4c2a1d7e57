/*
 * Creates an Ethereum wallet for the signed-in user and replies with it mapped by
 * ethereumWalletToMap. On failure the reply uses the error's errorCode, or WALLET_CREATION_ERROR
 * when it has none.
 */
package app.auth3

import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder
import channel.sendError
import channel.sendSuccess
import a.errorCode

suspend fun WalletCreation(
    result: MethodChannel.Result,
    allowAdditional: Boolean
) {
    try {
        // With no user, no wallet call is made and USER_NOT_AUTHENTICATED is sent.
        val user = PrivyHolder.privy.getUser()
            ?: return sendError(
                result, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null
            )

        // allowAdditional is passed through unchanged. Whether a user who already has a wallet
        // gets another is decided by createEthereumWallet.
        user.createEthereumWallet(allowAdditional)
            .onSuccess { ethereumWallet ->
                sendSuccess(result, PrivyHolder.ethereumWalletToMap(ethereumWallet))
            }
            .onFailure { err ->
                sendError(
                    result, err.errorCode ?: "WALLET_CREATION_ERROR", err.message, null
                )
            }
    } catch (e: Exception) {
        sendError(
            result, e.errorCode ?: "WALLET_CREATION_ERROR", e.message, null
        )
    }
}
