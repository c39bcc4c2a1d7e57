package app.auth3

import E1.MethodResult
import G4.PrivyHolder
import K0.Objects
import a.errorCode

/**
 * Refreshes the current user and replies with null on success; failures use their own code or
 * WALLET_MIGRATION_ERROR.
 */
suspend fun WalletMigration(result: MethodResult) {
    try {
        // Without a signed-in user this replies USER_NOT_AUTHENTICATED and skips the refresh.
        val user = PrivyHolder.privy.userStore.currentUser()
            ?: return Objects.sendError(
                result, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null
            )

        user.fetchUser()
            .onSuccess {
                Objects.sendResult(result, null)
            }
            .onFailure { err ->
                Objects.sendError(
                    result, err.errorCode ?: "WALLET_MIGRATION_ERROR", err.message, null
                )
            }
    } catch (e: Exception) {
        Objects.sendError(
            result, e.errorCode ?: "WALLET_MIGRATION_ERROR", e.message, null
        )
    }
}
