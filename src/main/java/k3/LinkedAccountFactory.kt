package k3

import app.rpc.EmbeddedWalletManager
import app.rpc.RpcRequest
import app.rpc.ethereum.JsonRpcRequest
import app.rpc.ethereum.RpcResponse
import logging.AuthLogger

/** The EIP-1193 provider of one embedded Ethereum wallet: requests go to the wallet manager. */
class LinkedAccountFactory(
    private val wallet: RpcRequest,
    private val walletManager: EmbeddedWalletManager,
    private val logger: AuthLogger,
) {
    suspend fun send(request: JsonRpcRequest): Result<RpcResponse> {
        // The message carries the method name and wallet address, and it is written only at
        // VERBOSE.
        logger.debug("Ethereum RPC ${request.method} for ${wallet.address}")
        // Result.map does not catch, so an answer that is not an RpcResponse throws
        // ClassCastException out of send.
        return walletManager.ethereumRpc(wallet, request).map { it as RpcResponse }
    }
}
