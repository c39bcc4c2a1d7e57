package app.auth3

import E1.MethodResult
import G4.PrivyHolder
import K0.Objects
import a.errorCode
import k3.JsonRpcRequest

/**
 * Sends one JSON-RPC call through the wallet matching ethereumAddress; errors default to
 * RPC_REQUEST_FAILED and carry method as their detail.
 */
suspend fun RpcRequest(
    result: MethodResult,
    method: String,
    params: List<Any?>,
    ethereumAddress: String
) {
    try {

        val user = PrivyHolder.privy.userStore.currentUser() ?: return Objects.sendError(
            result, "USER_NOT_AUTHENTICATED", "User is not authenticated.", null
        )
        // Address matching is exact string equality, so a differently cased address yields
        // WALLET_NOT_FOUND; with duplicates the first match is used.
        val ethereumWallet = user.getWallets().firstOrNull {
            it.address == ethereumAddress
        } ?: return Objects.sendError(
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
                    // The reply echoes the response's method next to its data.
                    response ->
                Objects.sendResult(
                    result, mapOf("method" to response.method, "data" to response.data)
                )
            }
            .onFailure { err ->
                Objects.sendError(
                    result, err.errorCode ?: "RPC_REQUEST_FAILED", err.message, method
                )
            }
    } catch (e: Exception) {
        Objects.sendError(
            result, e.errorCode ?: "RPC_REQUEST_FAILED", e.message, method
        )
    }
}
