/*
 * Forwards a JSON-RPC method and params from Flutter to the signed-in user's wallet whose address
 * matches ethereumAddress, and replies with the response's method and data. A missing user or
 * wallet gets a fixed code. Other failures use the error's own errorCode when it has one, else
 * RPC_REQUEST_FAILED, and pass the method name as details.
 */
package app.auth3

import io.flutter.plugin.common.MethodChannel
import holder.PrivyHolder
import channel.sendError
import channel.sendSuccess
import a.errorCode
import app.rpc.ethereum.JsonRpcRequest

suspend fun RpcRequest(
    result: MethodChannel.Result,
    method: String,
    params: List<Any?>,
    ethereumAddress: String
) {
    try {

        val user = PrivyHolder.privy.getUser() ?: return sendError(
            result, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null
        )
        // The match uses exact string equality, so an address that differs only in letter case
        // finds no wallet. If several wallets match, the first one wins.
        val ethereumWallet = user.wallets.firstOrNull {
            it.address == ethereumAddress
        } ?: return sendError(
            result,
            "WALLET_NOT_FOUND",
            "No Ethereum wallet found for the given address.",
            null
        )
        val request = JsonRpcRequest(
            method = method, params = params
        )
        ethereumWallet.handler.send(request)
            .onSuccess {
                    response ->
                sendSuccess(
                    result, mapOf("method" to response.method, "data" to response.data)
                )
            }
            .onFailure { err ->
                sendError(
                    result, err.errorCode ?: "RPC_REQUEST_FAILED", err.message, method
                )
            }
    } catch (e: Exception) {
        sendError(
            result, e.errorCode ?: "RPC_REQUEST_FAILED", e.message, method
        )
    }
}
