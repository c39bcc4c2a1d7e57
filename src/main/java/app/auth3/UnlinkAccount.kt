/*
 * Removes the link named by linkId through the SDK's siweService. It replies with the resulting
 * auth state as a map, or with UNLINK_ERROR on a failed result or an exception.
 */
package app.auth3

import io.flutter.plugin.common.MethodChannel
import channel.sendError
import channel.sendSuccess
import holder.PrivyHolder

suspend fun UnlinkAccount(
    linkId: String,
    result: MethodChannel.Result,
) {
    try {
        val unlinkResult = PrivyHolder.privy.siweService.unlinkAccount(linkId)
        unlinkResult.fold(
            onSuccess = { authState -> result.sendSuccess(PrivyHolder.toMap(authState)) },
            onFailure = { error -> result.sendError("UNLINK_ERROR", error.message, null) }
        )
    } catch (e: Exception) {
        result.sendError("UNLINK_ERROR", e.message, null)
    }
}
