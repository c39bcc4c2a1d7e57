package app.auth3

import auth.Network
import channel.MethodResult
import plugin.PrivyHolder
import results.sendError
import results.sendSuccess
import wallet.Wallet

suspend fun  siwsLogin(address: String, signature: String, wallet: Wallet, network: Network, callback: MethodResult) {
    try {
        val result = PrivyHolder.privy.siweMessageService.signInWithSolana(address, signature, wallet, network)

        // A failed Result is reported here and returns early, so getOrThrow below only runs on
        // success.
        result.exceptionOrNull()?.let {
            sendError(callback, "SIWS_LOGIN_ERROR", it.message, null)
            return
        }

        val userData = result.getOrThrow()
        val userMap = PrivyHolder.userToMap(userData)
        sendSuccess(callback, userMap)
    } catch (e: Exception) {
        // Thrown exceptions use the same code as a failed Result, so callers handle one code.
        sendError(callback, "SIWS_LOGIN_ERROR", e.message, null)
    }
}
