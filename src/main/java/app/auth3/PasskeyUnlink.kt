package app.auth3

import channel.MethodResult
import dispatch.replyError
import dispatch.replySuccess
import sdk.PrivyHolder

/**
 * Unlinks the username's passkey and replies once, with the mapped outcome or
 * PASSKEY_UNLINK_ERROR.
 */
suspend fun passkeyUnlink(username: String, result: MethodResult) {
    try {
        val outcome = PrivyHolder.privy.passkeyAuthenticator.unlinkPasskey(username, true)
        outcome.fold(
            onSuccess = { replySuccess(result, PrivyHolder.toMap(it)) },
            onFailure = { replyError(result, "PASSKEY_UNLINK_ERROR", it.message, null) }
        )
    } catch (e: Exception) {
        // Covers exceptions thrown outside the returned Result.
        replyError(result, "PASSKEY_UNLINK_ERROR", e.message, null)
    }
}
