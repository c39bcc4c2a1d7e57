package app.auth3

import E1.MethodResult
import G4.PrivyHolder
import K0.Objects
import a.errorCode

/**
 * Replies exactly once through result: the created wallet's map on success, otherwise an error
 * code taken from the failure, defaulting to WALLET_CREATION_ERROR.
 */
suspend fun WalletCreation(
    result: MethodResult,
    allowAdditional: Boolean
) {
    try {
        // With no signed-in user this replies USER_NOT_AUTHENTICATED and returns before any wallet
        // is requested.
        val user = PrivyHolder.privy.userStore.currentUser()
            ?: return Objects.sendError(
                result, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null
            )

        user.createEthereumWallet(allowAdditional)
            .onSuccess { ethereumWallet ->
                Objects.sendResult(result, PrivyHolder.ethereumWalletToMap(ethereumWallet))
            }
            .onFailure { err ->
                Objects.sendError(
                    result, err.errorCode ?: "WALLET_CREATION_ERROR", err.message, null
                )
            }
    } catch (e: Exception) {
        Objects.sendError(
            result, e.errorCode ?: "WALLET_CREATION_ERROR", e.message, null
        )
    }
}
