package app.auth3

import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

suspend fun authorizationSignatureCoroutine(
    promise: MethodResult,
    publicKey: String,
    userId: Int,
    rpcBody: String,
    route: String?,
    requestBody: Map<String?, Token?>?
) {

    try {
        val user = PrivyHolder.privy.userManager.currentUser()

        // Rejects and returns before any parsing or encryption when no user is signed in.
        if (user == null) {
            reject(promise, "USER_NOT_AUTHENTICATED", "User is not authenticated.")
            return
        }

        // The JSON string is parsed into a JSON value that becomes part of the payload.
        val serializer = Json.decodeFromString<u4.z_2>(publicKey)

        // The parsed value travels with the payload, so its type fixes the payload's generic type.
        val payload = WalletApiPayload(
            userId, rpcBody, route, requestBody, serializer
        )

        // The serializer's type argument must match the payload's generic type for encoding to
        // work.
        val sig = user.encryptRequest(payload, serializer<WalletApiPayload<u4.z_2>>())

        sig.fold(
            onSuccess = { signature -> resolve(promise, signature) },
            onFailure = { failure ->
                reject(promise, "GENERATE_AUTHORIZATION_SIGNATURE_ERROR", failure.message)
            }
        )
    } catch (error: Exception) {
        // Invalid JSON in publicKey throws and is rejected here with the generation error code.
        reject(promise, "GENERATE_AUTHORIZATION_SIGNATURE_ERROR", error.message)
    }
}
