package app.auth3

import channel.sendError
import channel.sendSuccess
import holder.PrivyHolder
import io.flutter.plugin.common.MethodChannel

/**
 * Unlinks the Solana wallet with the given address and answers with the resulting auth state map.
 */
suspend fun SiwsUnlinkAccount(
    address: String,
    result: MethodChannel.Result,
) {
    try {
        // A failed Result and a thrown exception both answer with UNLINK_ERROR and the error's
        // message, with no details.
        val unlinkResult = PrivyHolder.privy.siwsService.unlinkAccount(address)
        unlinkResult.fold(
            onSuccess = { authState -> result.sendSuccess(PrivyHolder.toMap(authState)) },
            onFailure = { error -> result.sendError("UNLINK_ERROR", error.message, null) }
        )
    } catch (e: Exception) {
        // Thrown exceptions share UNLINK_ERROR with failed results.
        result.sendError("UNLINK_ERROR", e.message, null)
    }
}
