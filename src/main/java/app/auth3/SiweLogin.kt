/*
 * Signs in with a wallet signature over a SIWE message. On success, PrivyHolder.toMap turns the
 * auth state into a map before it is sent. The function is suspend, so it must be called from a
 * coroutine.
 */
package app.auth3

import io.flutter.plugin.common.MethodChannel
import channel.sendError
import channel.sendSuccess
import holder.PrivyHolder
import siwe.AuthMetadata
import siwe.SiweParams

suspend fun SiweLogin(message: String, signature: String, params: SiweParams, metadata: AuthMetadata, result: MethodChannel.Result) {
    try {
     // The SDK returns a Result, and fold sends exactly one of the two replies.
     val loginResult = PrivyHolder.privy.siweService.siweLogin(message, signature, params, metadata)
     loginResult.fold(
        onSuccess = { authState -> result.sendSuccess(PrivyHolder.toMap(authState)) },
        onFailure = { error -> result.sendError("SIWE_LOGIN_ERROR", error.message, null) }
     )
    } catch (e: Exception) {
        result.sendError("SIWE_LOGIN_ERROR", e.message, null)
    }
}
