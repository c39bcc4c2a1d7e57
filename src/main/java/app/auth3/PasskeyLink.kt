package app.auth3

import io.flutter.plugin.common.MethodChannel
import channel.sendError
import channel.sendSuccess
import holder.PrivyHolder

/**
 * Links a passkey for the given relying party and display name, replying once through the dispatch
 * helpers.
 */
suspend fun passkeyLink(relyingParty: String, displayName: String?, result: MethodChannel.Result) {
    try {
        val outcome = PrivyHolder.privy.passkeyAuthenticator.linkPasskey(relyingParty, displayName)
        outcome.fold(
            onSuccess = { sendSuccess(result, PrivyHolder.toMap(it)) },
            onFailure = { sendError(result, "PASSKEY_LINK_ERROR", it.message, null) }
        )
    } catch (e: Exception) {
        // Covers exceptions thrown outside the returned Result, using the same code.
        sendError(result, "PASSKEY_LINK_ERROR", e.message, null)
    }
}
