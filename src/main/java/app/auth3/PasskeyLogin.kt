package app.auth3

import channel.MethodResult
import dispatch.replyError
import dispatch.replySuccess
import sdk.PrivyHolder

/**
 * Logs in with the username's passkey and replies once, either with the mapped outcome or
 * PASSKEY_LOGIN_ERROR.
 */
suspend fun passkeyLogin(username: String, result: MethodResult) {
    try {
        val outcome = PrivyHolder.privy.passkeyAuthenticator.loginPasskey(username)
        outcome.fold(
            onSuccess = { replySuccess(result, PrivyHolder.toMap(it)) },
            onFailure = { replyError(result, "PASSKEY_LOGIN_ERROR", it.message, null) }
        )
    } catch (e: Exception) {
        // Covers exceptions thrown outside the returned Result, using the same code.
        replyError(result, "PASSKEY_LOGIN_ERROR", e.message, null)
    }
}
