/*
 * Builds a wallet API payload from the request parts and a JSON object parsed from publicKey. The
 * signed-in user then encrypts the payload, and the resulting signature is returned over the
 * method channel. A failed result and a thrown exception are both reported as
 * GENERATE_AUTHORIZATION_SIGNATURE_ERROR.
 */
package app.auth3

import kotlinx.serialization.json.Json
import channel.sendError
import channel.sendSuccess
import holder.PrivyHolder
import io.flutter.plugin.common.MethodChannel
import kotlinx.serialization.json.JsonObject
import wallet.api.WalletApiPayload

suspend fun authorizationSignatureCoroutine(
    promise: MethodChannel.Result,
    publicKey: String,
    userId: Int,
    rpcBody: String,
    route: String?,
    requestBody: Map<String, String>?
) {

    try {
        val user = PrivyHolder.privy.getUser()

        if (user == null) {
            sendError(promise, "USER_NOT_AUTHENTICATED", "User is not authenticated.")
            return
        }

        // The JSON string is parsed into a JSON value that becomes part of the payload.
        val serializer = Json.decodeFromString<JsonObject>(publicKey)

        val payload = WalletApiPayload<JsonObject>(
            userId, rpcBody, route, requestBody, serializer
        )

        // The serializer passed alongside must match the payload's JsonObject type parameter.
        val sig = user.encryptRequest(payload, WalletApiPayload.Companion.serializer<JsonObject>(JsonObject.serializer()))

        sig.fold(
            onSuccess = { signature -> sendSuccess(promise, signature) },
            onFailure = { failure ->
                sendError(promise, "GENERATE_AUTHORIZATION_SIGNATURE_ERROR", failure.message)
            }
        )
    } catch (error: Exception) {
        sendError(promise, "GENERATE_AUTHORIZATION_SIGNATURE_ERROR", error.message)
    }
}
