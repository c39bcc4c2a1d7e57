/*
 * Declares signing calls for one embedded Solana wallet, each suspending and returning a Result.
 * Every call takes the wallet's EmbeddedWalletDetails and its address. signMessage and
 * signTransaction take raw bytes, and signAndSendTransaction adds a cluster, an RPC URL and send
 * options. sendWalletRequest passes a generic method-and-params WalletRequest and gets back the
 * method with its result text.
 */
package wallet.rpc

import solana.wire.SendOptions
import solana.wire.SignMessageResponse
import solana.wire.SignTransactionResponse
import solana.wire.SolanaCluster
import solana.wire.SolanaSignAndSendTransactionResponse
import wallet.EmbeddedWalletDetails
import wallet.request.WalletRequest
import wallet.request.WalletRequestResponse

/** Signing operations of one embedded Solana wallet. */
interface SolanaWallet {
    suspend fun signMessage(
        rpcConfig: EmbeddedWalletDetails,
        walletAddress: String,
        message: ByteArray,
    ): Result<SignMessageResponse>

    suspend fun signTransaction(
        rpcConfig: EmbeddedWalletDetails,
        walletAddress: String,
        transaction: ByteArray,
    ): Result<SignTransactionResponse>

    suspend fun signAndSendTransaction(
        transaction: ByteArray,
        cluster: SolanaCluster,
        rpcConfig: EmbeddedWalletDetails,
        walletAddress: String,
        rpcUrl: String,
        sendOptions: SendOptions,
    ): Result<SolanaSignAndSendTransactionResponse>

    suspend fun sendWalletRequest(
        request: WalletRequest,
        rpcConfig: EmbeddedWalletDetails,
        walletAddress: String,
    ): Result<WalletRequestResponse>
}
