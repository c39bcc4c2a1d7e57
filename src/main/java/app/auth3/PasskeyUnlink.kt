package app.auth3

import io.flutter.plugin.common.MethodChannel
import channel.sendError
import channel.sendSuccess
import holder.PrivyHolder

/**
 * Unlinks the passkey with the credential id and replies once, with the mapped outcome or
 * PASSKEY_UNLINK_ERROR.
 */
suspend fun passkeyUnlink(credentialId: String, result: MethodChannel.Result) {
    try {
        val outcome = PrivyHolder.privy.passkeyAuthenticator.unlinkPasskey(credentialId, true)
        outcome.fold(
            onSuccess = { sendSuccess(result, PrivyHolder.toMap(it)) },
            onFailure = { sendError(result, "PASSKEY_UNLINK_ERROR", it.message, null) }
        )
    } catch (e: Exception) {
        // Covers exceptions thrown outside the returned Result.
        sendError(result, "PASSKEY_UNLINK_ERROR", e.message, null)
    }
}
