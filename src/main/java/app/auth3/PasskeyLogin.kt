package app.auth3

import io.flutter.plugin.common.MethodChannel
import channel.sendError
import channel.sendSuccess
import holder.PrivyHolder

/**
 * Logs in with a passkey of the relying party and replies once, either with the mapped outcome or
 * PASSKEY_LOGIN_ERROR.
 */
suspend fun passkeyLogin(relyingParty: String, result: MethodChannel.Result) {
    try {
        val outcome = PrivyHolder.privy.passkeyAuthenticator.loginPasskey(relyingParty)
        outcome.fold(
            onSuccess = { sendSuccess(result, PrivyHolder.toMap(it)) },
            onFailure = { sendError(result, "PASSKEY_LOGIN_ERROR", it.message, null) }
        )
    } catch (e: Exception) {
        // Covers exceptions thrown outside the returned Result, using the same code.
        sendError(result, "PASSKEY_LOGIN_ERROR", e.message, null)
    }
}
