package app.auth3

import E1.MethodResult
import G4.PrivyHolder
import K0.Objects

suspend fun LinkAccount(
    phoneNumber: String,
    otpCode: String,
    result: MethodResult
) {
    try {
        // The phone number is passed as the first argument of signInWithEmail; any failure replies
        // LINK_ERROR regardless of its own error code.
        PrivyHolder.privy.otpAuthenticator.signInWithEmail(
            phoneNumber,
            otpCode
        )
            .onSuccess { currentUser ->
                Objects.sendResult(result, PrivyHolder.userToMap(currentUser))
            }
            .onFailure { err ->
                Objects.sendError(result, "LINK_ERROR", err.message, null)
            }
    } catch (e: Exception) {
        Objects.sendError(
            result, "LINK_ERROR", e.message, null
        )
    }
}
