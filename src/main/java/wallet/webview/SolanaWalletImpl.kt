/*
 * Implements SolanaWallet for an embedded wallet reached through a webview. Each operation first
 * gets auth data from the connector, then sends a request through the WebViewManager carrying that
 * access token. Transaction signing is built on message signing: the codec extracts the message
 * bytes, the RPC signs them, and the codec rebuilds the signed transaction from the decoded
 * signature. signAndSendTransaction passes that Base64 payload to the helper for broadcast and
 * pairs the returned signature with a CAIP-2 chain id. Failures come back as Result failures,
 * mostly through non-local returns out of getOrElse.
 */
package wallet.webview

import logging.AuthLogger
import wallet.EmbeddedWalletDetails as RpcConfig
import app.privy.security.PrivyWalletHelper as WalletHelper
import app.transaction.TransactionCodec
import common.failureResult
import errors.HpkeException
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi
import solana.wire.SendOptions
import solana.wire.SignMessageResponse
import solana.wire.SignTransactionResponse
import solana.wire.SolanaCluster
import solana.wire.SolanaSignAndSendTransactionResponse
import wallet.request.WalletRequest
import wallet.request.WalletRequestResponse
import wallet.rpc.RpcRequest
import wallet.rpc.SolanaWallet
import webview.RpcRequestData
import webview.WebViewManager
import app.wallet.executeMfaRequest
import wallet.webview.PrivyIFrameEvent as IFrameEvent

/**
 * The opt-in is required because kotlin.io.encoding.Base64, used to decode signatures and encode
 * signed transactions, is marked experimental.
 */
@OptIn(ExperimentalEncodingApi::class)
class SolanaWalletImpl(
    private val webViewWalletConnector: WalletConnector,
    private val rpcClient: WebViewManager,
    private val logger: AuthLogger,
    private val transactionCodec: TransactionCodec,
    private val transactionBroadcaster: WalletHelper,
) : SolanaWallet {
    /**
     * An empty message is rejected before any connection attempt; otherwise the raw bytes go to
     * sendRpc as its signature argument, and the result is logged and returned unchanged.
     */
    override suspend fun signMessage(
        rpcConfig: RpcConfig,
        walletAddress: String,
        message: ByteArray,
    ): Result<SignMessageResponse> {
        if (message.isEmpty()) {
            return failureResult("Solana signMessage requires a non-empty message")
        }
        // The return inside getOrElse makes a connection failure this method's result, so no RPC
        // is sent.
        val authData =
            webViewWalletConnector.connectEmbeddedWallet().getOrElse {
                return Result.failure(it)
            }

        val result =
            rpcClient.sendRpc(
                request = rpcConfig,
                accessToken = authData.accessToken,
                signature = message,
            )

        result
            .onSuccess { logger.info("Solana sign message RPC response: ${it.signature})") }
            .onFailure { logger.error("Error sending Solana sign message RPC request: ${it.message}") }
        return result
    }

    override suspend fun signTransaction(
        rpcConfig: RpcConfig,
        walletAddress: String,
        transaction: ByteArray,
    ): Result<SignTransactionResponse> {
        // For on-device embedded wallets, signTransaction is implemented on top of signMessage
        logger.info("On-device wallet signTransaction - using signMessage workaround")

        // A connection is attempted before the empty check, so an empty transaction still causes a
        // connect call.
        val authData =
            webViewWalletConnector.connectEmbeddedWallet().getOrElse {
                return Result.failure(it)
            }

        // Exceptions thrown inside this block, such as from Base64.decode on malformed text,
        // become HpkeException failures, while the non-local returns inside getOrElse leave the
        // method directly without reaching the catch.
        return try {
            // If there's no transaction, then return an error
            if (transaction.isEmpty()) {
                return Result.failure(
                    HpkeException(
                        message = "Invalid transaction: empty transaction data",
                    ),
                )
            }

            // Step 1: Use existing signMessage to sign just the transaction message portion
            val txData =
                transactionCodec.extractTransactionMessage(transaction).getOrElse {
                    return Result.failure(it)
                }
            logger.info("Signing transaction message (${txData.size} bytes) with signMessage RPC")
            // Only the extracted message bytes are sent, so the returned signature covers the
            // message and not the whole transaction.
            val signResult =
                rpcClient.sendRpc(
                    request = rpcConfig,
                    accessToken = authData.accessToken,
                    signature = txData,
                )

            // The chain unwraps the RPC result, decodes the Base64 signature (a 64-byte Ed25519
            // signature arrives as 88 characters), and rebuilds the transaction from it.
            signResult
                .getOrElse {
                    return Result.failure(it)
                }.signature
                .let { signature ->
                    // Step 2: Decode the Base64-encoded signature
                    Base64.decode(signature)
                }.let { signature ->
                    // Step 3: Reconstruct signed transaction from unsigned transaction + signature
                    transactionCodec
                        .extractTransactionMessage(transaction)
                        .getOrElse {
                            // The message is extracted again from the same original transaction,
                            // and a failure at this point returns from the method directly.
                            return Result.failure(it)
                        }.let { transactionMessageBytes ->
                            transactionCodec.buildSignedTransaction(
                                signatureBytes = signature,
                                transactionMessage = transactionMessageBytes,
                                originalTransaction = transaction,
                            )
                        }
                }.map { signedPayloadBytes ->
                    // Step 4: Encode signed payload and return
                    val signedTransactionB64 = Base64.encode(signedPayloadBytes)
                    // This map runs only when buildSignedTransaction succeeded; a failure from it
                    // passes through unchanged as the method's result.
                    logger.info("Successfully built signed transaction (${signedPayloadBytes.size} bytes)")
                    SignTransactionResponse(signedTransactionB64)
                }
        } catch (throwable: Exception) {
            // Both the log entry and the wrapped failure carry the original exception's message.
            logger.error("Unexpected error in signTransaction: ${throwable.message}")
            Result.failure(
                HpkeException(
                    message = "Failed to process transaction: ${throwable.message}",
                ),
            )
        }
    }

    /**
     * Signing reuses signTransaction, so it follows the same connection, extraction and rebuild
     * path, and any failure there stops the method before broadcasting.
     */
    override suspend fun signAndSendTransaction(
        transaction: ByteArray,
        cluster: SolanaCluster,
        rpcConfig: RpcConfig,
        walletAddress: String,
        rpcUrl: String,
        sendOptions: SendOptions,
    ): Result<SolanaSignAndSendTransactionResponse> {
        val response =
            signTransaction(
                rpcConfig = rpcConfig,
                walletAddress = walletAddress,
                transaction = transaction,
            ).getOrElse {
                return Result.failure(it)
            }

        logger.info("Broadcasting signed transaction to cluster: $cluster")
        // The helper receives the Base64 signed transaction together with the cluster, RPC URL and
        // send options, and returns the signature string used in the response.
        val signature =
            transactionBroadcaster
                .sendSolanaTransaction(
                    signedTransaction = response.signedTransaction,
                    cluster = cluster,
                    rpcUrl = rpcUrl,
                    sendOptions = sendOptions,
                ).getOrElse {
                    return Result.failure(it)
                }

        // This when expression has no else branch, so adding a SolanaCluster value requires a
        // matching branch here.
        val caip2: String =
            when (cluster) {
                SolanaCluster.Mainnet -> MAINNET_CAIP_2
                SolanaCluster.Devnet -> DEVNET_CAIP_2
                SolanaCluster.Testnet -> TESTNET_CAIP_2
            }

        return Result.success(
            SolanaSignAndSendTransactionResponse(
                signature,
                caip2,
            ),
        )
    }

    /**
     * Forwards the request's method and params inside an RpcRequestData built with the access
     * token and config, then maps the outcome to a Result.
     */
    override suspend fun sendWalletRequest(
        request: WalletRequest,
        rpcConfig: RpcConfig,
        walletAddress: String,
    ): Result<WalletRequestResponse> {
        val authData =
            webViewWalletConnector.connectEmbeddedWallet().getOrElse {
                return Result.failure(it)
            }

        return rpcClient
            .executeMfaRequest(IFrameEvent.Rpc) {
                RpcRequestData(
                    authData.accessToken,
                    rpcConfig,
                    RpcRequest(request.method, request.params),
                )
            }.let { result ->
                when (result) {
                    is SuccessResult -> {
                        // The cast assumes a WalletRpcResponse2 whose response data is a String;
                        // any other type throws ClassCastException to the caller instead of
                        // producing a failed Result.
                        val response = result.value as WalletRpcResponse2<*>
                        logger.info("Wallet RPC response: ${response.data}")
                        val responseData = response.data.response
                        Result.success(
                            WalletRequestResponse(
                                method = responseData.method,
                                data = responseData.data as String,
                            ),
                        )
                    }

                    is ErrorInfo -> {
                        // The error's message is reused as the HpkeException message.
                        logger.error("Error sending rpc request: ${result.message}")
                        Result.failure(
                            HpkeException(
                                message = result.message,
                            ),
                        )
                    }
                }
            }
    }

    /**
     * CAIP-2 identifiers, one for each SolanaCluster, each made of the solana namespace and a
     * reference; they are returned as the caip2 field of the sign-and-send response.
     */
    companion object {
        private const val MAINNET_CAIP_2 = "solana:5eykt4UsFv8P8NJdTREpY1vzqKqZKvdp"
        private const val DEVNET_CAIP_2 = "solana:EtWTRABZaYq6iMfeYKouRu166VU2xqa1"
        private const val TESTNET_CAIP_2 = "solana:4uhcVJyU9pJkvQyS88uRDiswHXSCkY3z"
    }
}
