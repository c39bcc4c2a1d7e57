/*
 * Has the signed-in user encrypt the raw message bytes and returns the result over the method
 * channel. It replies USER_NOT_AUTHENTICATED when no one is signed in.
 */
package app.auth3

import channel.sendError
import channel.sendSuccess
import holder.PrivyHolder
import io.flutter.plugin.common.MethodChannel

suspend fun signDataCoroutine(
    promise: MethodChannel.Result,
    message: ByteArray,
) {
    try {
        val user = PrivyHolder.privy.getUser()
        if (user == null) {
            sendError(promise, "USER_NOT_AUTHENTICATED", "User is not authenticated.")
            return
        }

        val signature = user.encryptBytes(message)
        // A failed result and a thrown exception share one error code, so only the message tells
        // them apart.
        signature.fold(
            onSuccess = { signed -> sendSuccess(promise, signed) },
            onFailure = { failure ->
                sendError(promise, "GENERATE_AUTHORIZATION_SIGNATURE_ERROR", failure.message)
            }
        )
    } catch (error: Exception) {
        sendError(promise, "GENERATE_AUTHORIZATION_SIGNATURE_ERROR", error.message)
    }
}
