package app.auth3

import E1.MethodResult
import G4.PrivyHolder
import K0.Objects
import a.errorCode

/**
 * Despite the name, this creates a Solana wallet; the error code falls back to
 * WALLET_CREATION_ERROR when the failure carries none.
 */
suspend fun WalletRecovery(
    result: MethodResult,
    allowAdditional: Boolean
) {
    try {
        // Returns early with USER_NOT_AUTHENTICATED when no user is signed in, so no wallet call
        // is made.
        val user = PrivyHolder.privy.userStore.currentUser()
            ?: return Objects.sendError(
                result, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null
            )

        user.createSolanaWallet(allowAdditional)
            .onSuccess {
                    walletResponse -> Objects.sendResult(result, PrivyHolder.solanaWalletToMap(walletResponse))
            }
            .onFailure {
                    err -> Objects.sendError(
                result, err.errorCode ?: "WALLET_CREATION_ERROR", err.message, null
            )
            }
    } catch (e: Exception) {
        Objects.sendError(
            result, e.errorCode ?: "WALLET_CREATION_ERROR", e.message, null
        )
    }
}
