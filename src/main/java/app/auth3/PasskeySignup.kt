package app.auth3

import channel.MethodResult
import dispatch.replyError
import dispatch.replySuccess
import sdk.PrivyHolder

/**
 * Signs up with a new passkey and replies once, with the mapped outcome or PASSKEY_SIGNUP_ERROR.
 */
suspend fun passkeySignup(username: String, displayName: String, result: MethodResult) {
    try {
        val outcome = PrivyHolder.privy.passkeyAuthenticator.signupPasskey(username, displayName)
        outcome.fold(
            onSuccess = { replySuccess(result, PrivyHolder.toMap(it)) },
            onFailure = { replyError(result, "PASSKEY_SIGNUP_ERROR", it.message, null) }
        )
    } catch (e: Exception) {
        // Covers exceptions thrown outside the returned Result, using the same code.
        replyError(result, "PASSKEY_SIGNUP_ERROR", e.message, null)
    }
}
