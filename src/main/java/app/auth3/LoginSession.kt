package app.auth3

import E1.MethodResult
import G4.PrivyHolder
import K0.Objects

/**
 * Loads the user and replies with its map, or LOGIN_ERROR with the failure's message; thrown
 * exceptions get the same code.
 */
suspend fun LoginSession(
    result: MethodResult
) {
    try {
        PrivyHolder.privy.parametersWithNonce.loadUser()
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
