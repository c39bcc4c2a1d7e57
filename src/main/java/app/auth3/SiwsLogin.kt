/*
 * Signs in with a Solana address and signature through siwsService and replies with the returned
 * user as a map, or with SIWS_LOGIN_ERROR.
 */
package app.auth3

import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder
import channel.sendError
import channel.sendSuccess
import siwe.AuthMetadata
import siws.SiwsRequest

suspend fun  siwsLogin(address: String, signature: String, params: SiwsRequest, metadata: AuthMetadata, callback: MethodChannel.Result) {
    try {
        val result = PrivyHolder.privy.siwsService.signInWithSolana(address, signature, params, metadata)

        // A failed Result and a thrown exception reply with the same code, so the Dart side sees
        // one code either way.
        result.exceptionOrNull()?.let {
            sendError(callback, "SIWS_LOGIN_ERROR", it.message, null)
            return
        }

        val userData = result.getOrThrow()
        val userMap = PrivyHolder.userToMap(userData)
        sendSuccess(callback, userMap)
    } catch (e: Exception) {
        sendError(callback, "SIWS_LOGIN_ERROR", e.message, null)
    }
}
