/*
 * Links a wallet to the signed-in user by passing a signed message, its signature and its
 * parameters to the SDK. It then sends the resulting auth state back as a map.
 */
package app.auth3

import io.flutter.plugin.common.MethodChannel
import channel.sendError
import channel.sendSuccess
import holder.PrivyHolder
import siwe.AuthMetadata
import siwe.SiweParams

suspend fun SiweLink(message: String, signature: String, params: SiweParams, metadata: AuthMetadata, result: MethodChannel.Result) {
   try {
     val loginResult = PrivyHolder.privy.siweService.siweLink(message, signature, params, metadata)
     loginResult.fold(
        onSuccess = { authState -> result.sendSuccess(PrivyHolder.toMap(authState)) },
        onFailure = { error -> result.sendError("SIWE_LINK_ERROR", error.message, null) }
     )
   } catch (e: Exception) {
     // A thrown exception and a failed result both answer with SIWE_LINK_ERROR, so callers cannot
     // tell the two apart.
     result.sendError("SIWE_LINK_ERROR", e.message, null)
   }
}
