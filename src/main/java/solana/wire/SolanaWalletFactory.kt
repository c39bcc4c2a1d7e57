package solana.wire

import app.rpc.EmbeddedWalletManager
import app.rpc.RpcRequest
import logging.AuthLogger
import java.util.Base64

/** The signer of one embedded Solana wallet: signing goes through the wallet manager. */
class SolanaWalletFactory(
    private val wallet: RpcRequest,
    private val walletManager: EmbeddedWalletManager,
    private val logger: AuthLogger,
) {
    /** Signs the Base64 [message]; the result is the Base64 signature. */
    suspend fun signMessage(message: String): Result<String> =
        runCatching { Base64.getDecoder().decode(message) }
            .mapCatching { walletManager.solanaSignMessageRpc(wallet, it).getOrThrow() }
            .map { (it as SignMessageResponse).signature }

    /** Signs [transaction]; the result is the Base64 signed transaction. */
    suspend fun signTransaction(transaction: ByteArray): Result<String> =
        walletManager.solanaSignTransactionRpc(wallet, transaction).map { (it as SignTransactionResponse).signedTransaction }

    /** Signs and sends [transaction] to [cluster]; the result is the transaction signature. */
    suspend fun signAndSendTransaction(
        transaction: ByteArray,
        cluster: SolanaCluster,
        rpcUrl: String?,
        options: SendOptions?,
    ): Result<String> {
        // Logs the wallet address at debug level.
        logger.debug("Solana sign and send for ${wallet.address} on $cluster")
        // A null rpcUrl is sent as an empty string, and null options as a SendOptions whose four
        // fields are all null. The response is cast to SolanaSignAndSendTransactionResponse, so
        // only its signature reaches the caller.
        return walletManager.solanaSignAndSendTransactionRpc(
            wallet,
            transaction,
            cluster,
            rpcUrl.orEmpty(),
            options ?: SendOptions(null, null, null, null),
        ).map { (it as SolanaSignAndSendTransactionResponse).signature }
    }
}
