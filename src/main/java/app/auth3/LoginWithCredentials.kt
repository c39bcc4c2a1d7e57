package app.auth3

import E1.MethodResult
import G4.PrivyHolder
import K0.Objects

/**
 * Signs in with the phone number and code; every failure, thrown or returned, replies LOGIN_ERROR
 * with its message.
 */
suspend fun LoginWithCredentials(
    phoneNumber: String,
    otpCode: String,
    result: MethodResult
) {
    try {
        PrivyHolder.privy.otpAuthenticator.signInWithCredential(
            phoneNumber,
            otpCode
        )
            .onSuccess { currentUser ->
                Objects.sendResult(result, PrivyHolder.userToMap(currentUser))
            }
            .onFailure { err ->
                Objects.sendError(result, "LOGIN_ERROR", err.message, null)
            }
    } catch (e: Exception) {
        Objects.sendError(
            result, "LOGIN_ERROR", e.message, null
        )
    }
}
