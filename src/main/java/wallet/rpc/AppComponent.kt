/*
 * Declares wallet calls keyed by an RPC context and a user id, each suspending and returning a
 * Result. request forwards a general JSON-RPC message. The other three take serialized Solana
 * bytes, and signAndSendTransaction also needs the cluster, an RPC endpoint URL and send options.
 */
package wallet.rpc

import app.rpc.RpcContext
import app.rpc.ethereum.JsonRpcRequest
import app.rpc.ethereum.RpcResponse
import solana.wire.SendOptions
import solana.wire.SignMessageResponse
import solana.wire.SignTransactionResponse
import solana.wire.SolanaCluster
import solana.wire.SolanaSignAndSendTransactionResponse

/** The RPC calls of a TEE wallet, made through the wallet API for a wallet id and user id. */
interface AppComponent {
    suspend fun request(message: JsonRpcRequest, context: RpcContext, userId: String): Result<RpcResponse>

    suspend fun signMessage(transaction: ByteArray, context: RpcContext, userId: String): Result<SignMessageResponse>

    suspend fun signTransaction(transaction: ByteArray, context: RpcContext, userId: String): Result<SignTransactionResponse>

    suspend fun signAndSendTransaction(
        transaction: ByteArray,
        cluster: SolanaCluster,
        context: RpcContext,
        userId: String,
        rpcUrl: String,
        options: SendOptions,
    ): Result<SolanaSignAndSendTransactionResponse>
}
