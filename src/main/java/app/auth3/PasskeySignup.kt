/*
 * Signs up a passkey for the relying party, with an optional display name, and replies through the
 * shared dispatch helpers with the mapped outcome or PASSKEY_SIGNUP_ERROR.
 */
package app.auth3

import io.flutter.plugin.common.MethodChannel
import channel.sendError
import channel.sendSuccess
import holder.PrivyHolder

suspend fun passkeySignup(relyingParty: String, displayName: String?, result: MethodChannel.Result) {
    try {
        val outcome = PrivyHolder.privy.passkeyAuthenticator.signupPasskey(relyingParty, displayName)
        outcome.fold(
            onSuccess = { sendSuccess(result, PrivyHolder.toMap(it)) },
            onFailure = { sendError(result, "PASSKEY_SIGNUP_ERROR", it.message, null) }
        )
    } catch (e: Exception) {
        // Thrown exceptions reuse that code.
        sendError(result, "PASSKEY_SIGNUP_ERROR", e.message, null)
    }
}
