package app.auth3

import channel.MethodResult
import dispatch.replyError
import dispatch.replySuccess
import sdk.PrivyHolder

/**
 * Links a passkey under the given username and display name, replying once through the dispatch
 * helpers.
 */
suspend fun passkeyLink(username: String, displayName: String, result: MethodResult) {
    try {
        val outcome = PrivyHolder.privy.passkeyAuthenticator.linkPasskey(username, displayName)
        outcome.fold(
            onSuccess = { replySuccess(result, PrivyHolder.toMap(it)) },
            onFailure = { replyError(result, "PASSKEY_LINK_ERROR", it.message, null) }
        )
    } catch (e: Exception) {
        // Covers exceptions thrown outside the returned Result, using the same code.
        replyError(result, "PASSKEY_LINK_ERROR", e.message, null)
    }
}
