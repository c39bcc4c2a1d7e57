/*
 * Refreshes the signed-in user with fetchUser and replies null on success, so the caller learns
 * only that the refresh finished. Failures carry the error's errorCode or WALLET_MIGRATION_ERROR.
 */
package app.auth3

import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder
import channel.sendError
import channel.sendSuccess
import a.errorCode

suspend fun WalletMigration(result: MethodChannel.Result) {
    try {
        val user = PrivyHolder.privy.getUser()
            ?: return sendError(
                result, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null
            )

        user.fetchUser()
            .onSuccess {
                // The refreshed user is ignored, and nothing from it reaches Flutter.
                sendSuccess(result, null)
            }
            .onFailure { err ->
                sendError(
                    result, err.errorCode ?: "WALLET_MIGRATION_ERROR", err.message, null
                )
            }
    } catch (e: Exception) {
        sendError(
            result, e.errorCode ?: "WALLET_MIGRATION_ERROR", e.message, null
        )
    }
}
