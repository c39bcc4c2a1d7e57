/*
 * Unlinks a phone number through the OTP authenticator and returns the updated user, converted to
 * a map, over the method channel.
 */
package app.auth3

import channel.sendError
import channel.sendSuccess
import holder.PrivyHolder
import io.flutter.plugin.common.MethodChannel

suspend fun unlinkWalletCoroutine(phoneNumber: String, promise: MethodChannel.Result) {
    try {
        val user = PrivyHolder.privy.otpAuthenticator.unlink(phoneNumber)
        user.fold(
            onSuccess = { updatedUser ->
                val result = PrivyHolder.userToMap(updatedUser)
                sendSuccess(promise, result)
            },
            onFailure = { failure -> sendError(promise, "UNLINK_ERROR", failure.message, null) }
        )
    } catch (error: Exception) {
        sendError(promise, "UNLINK_ERROR", error.message, null)
    }
}
