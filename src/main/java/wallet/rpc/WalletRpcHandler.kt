/*
 * Bridges wallet RPC calls to a WalletApiClient: Ethereum JSON-RPC methods come in through
 * request, which dispatches on the method name, and Solana payloads come in as raw bytes through
 * signMessage, signTransaction and signAndSendTransaction. Each path runs in the same order: check
 * the input, build a typed params object, require context.walletId, call transport.execute, then
 * check the runtime type of the result and lift one or two fields into the caller's response type.
 * Input errors and unexpected result types become Result.failure wrapping an HpkeException, while
 * a failure from transport.execute is passed back unchanged. The only state is the injected
 * transport and one Json instance shared by the parsing branches.
 */
package wallet.rpc

import solana.wire.SendOptions
import solana.wire.SignMessageResponse
import solana.wire.SignTransactionResponse
import solana.wire.SolanaCluster
import solana.wire.SolanaSignAndSendTransactionResponse
import app.wallet.request.EthereumPersonalSign
import app.wallet.request.EthereumPersonalSignRequest
import app.wallet.request.EthereumSecp256k1Sign
import app.wallet.request.EthereumSecp256k1SignRequest
import app.wallet.request.EthereumSendTransaction
import app.wallet.request.EthereumSendTransactionRequest
import app.wallet.request.EthereumSignTransaction
import app.wallet.request.EthereumSignTransactionRequest
import app.wallet.request.EthereumSignTypedDataV4
import app.wallet.request.EthereumSignTypedDataV4Request
import app.wallet.request.SignMessage
import app.wallet.request.SolanaSignAndSendTransaction
import app.wallet.request.SolanaSignAndSendTransactionRequest
import app.wallet.request.SolanaSignMessageRequest
import app.wallet.request.SolanaSignTransaction
import app.wallet.request.SolanaSignTransactionRequest
import wallet.ethereum.rpc.Caip2
import wallet.ethereum.rpc.MessageEncoding
import wallet.ethereum.rpc.TypedData
import wallet.ethereum.rpc.Transaction
import wallet.ethereum.rpc.WalletApiEthereumPersonalSignRpcParams
import wallet.ethereum.rpc.WalletApiEthereumSecp256k1SignRpcParams
import wallet.ethereum.rpc.WalletApiEthereumSendTransactionRpcParams
import wallet.ethereum.rpc.WalletApiEthereumSignTransactionRpcParams
import wallet.ethereum.rpc.WalletApiEthereumSignTypedDataV4RpcParams
import wallet.solana.rpc.WalletApiSolanaSignAndSendTransactionRpcParams
import wallet.solana.rpc.WalletApiSolanaSignMessageRpcParams
import wallet.solana.rpc.WalletApiSolanaSignTransactionRpcParams
import wallet.api.WalletApiClient
import app.rpc.RpcContext
import app.rpc.ethereum.JsonRpcRequest
import app.rpc.ethereum.RpcResponse
import errors.HpkeException
import mapping.toWalletApiTransaction
import kotlinx.serialization.json.Json
import kotlin.io.encoding.Base64
import kotlin.io.encoding.ExperimentalEncodingApi

/**
 * The opt-in is needed because Base64.Default from kotlin.io.encoding is marked experimental, and
 * all three Solana methods use it to encode their byte payloads.
 */
@OptIn(ExperimentalEncodingApi::class)
class WalletRpcHandler(
    private val transport: WalletApiClient
) : AppComponent {
    /**
     * Needs a lowercase "0x" prefix followed only by hex characters in either case: "0xAbC1"
     * passes, while "abc1" and "0XAB" fail; "0x" alone passes because all() is true on an empty
     * string.
     */
    private fun isHexString(value: String): Boolean {
        return value.startsWith("0x") && value.substring(2).all { char ->
            char.isDigit() || char in 'a'..'f' || char in 'A'..'F'
        }
    }

    /**
     * Uses the library defaults, so JSON keys not declared on Transaction or TypedData cause
     * decoding to fail.
     */
    private val json: Json = Json {  }

    /**
     * Each branch validates its params in a fixed order and returns at the first problem, so
     * parameter errors are reported before a missing wallet ID; an unknown method name falls
     * through to the final else.
     */
    override suspend fun request(
        message: JsonRpcRequest,
        context: RpcContext,
        userId: String
    ): Result<RpcResponse> {
        val method = message.method
        val params = message.params

        when (method) {
            "personal_sign" -> {
                // An empty params list or a null first element ends the call here.
                val messageParam = params.firstOrNull() as String? ?: return Result.failure(HpkeException("personal_sign requires a message parameter", 0x8.toUInt()))
                // The same test picks both the encoding and the payload: "0x48656c6c6f" is sent as
                // HEX data "48656c6c6f", while "Hello" is sent unchanged as UTF8, so text that
                // happens to look like 0x-hex is signed as bytes.
                val encoding = if (isHexString(messageParam)) {
                    MessageEncoding.HEX
                } else {
                    MessageEncoding.UTF8
                }
                val dataString = if (isHexString(messageParam)) {
                    messageParam.removePrefix("0x")
                } else {
                    messageParam
                }
                val params = WalletApiEthereumPersonalSignRpcParams(
                    data = dataString,
                    encoding = encoding
                )
                val walletId = context.walletId ?: return Result.failure(HpkeException("Wallet ID is required", 0x8.toUInt()))
                val sign = EthereumPersonalSign(params)
                // getOrElse returns the transport's own failure to the caller without wrapping it.
                val result = transport.execute(sign, walletId, userId).getOrElse { return Result.failure(it) }
                // execute returns a general result type, so the branch accepts only the matching
                // response class and turns anything else into a failure.
                when (result) {
                    is EthereumPersonalSignRequest -> {
                        return Result.success(RpcResponse(method = message.method, result = result.data.signature))

                    }
                    else -> return Result.failure(HpkeException("Unexpected response type for personal_sign", 0x8.toUInt()))
                }
            }
            "secp256k1_sign" -> {
                // The hash has to pass isHexString and keeps its 0x prefix when forwarded; no
                // length is enforced here, unlike eth_sign.
                val hash = params.firstOrNull() as String? ?: return Result.failure(HpkeException("secp256k1_sign requires a hash parameter", 0x8.toUInt()))
                if (!isHexString(hash)) return Result.failure(HpkeException("secp256k1_sign requires a hex-encoded hash parameter, got: $hash", 0x8.toUInt()))
                val signParams = WalletApiEthereumSecp256k1SignRpcParams(hash)
                val walletId = context.walletId ?: return Result.failure(HpkeException("Wallet ID is required", 0x8.toUInt()))
                val result = transport.execute(EthereumSecp256k1Sign(signParams), walletId, userId).getOrElse { return Result.failure(it) }
                when (result) {
                    is EthereumSecp256k1SignRequest -> {
                        return Result.success(RpcResponse(method = message.method, result = result.data.signature))
                    }
                    else -> return Result.failure(HpkeException("Unexpected response type for secp256k1_sign", 0x8.toUInt()))
                }
            }
            "eth_sendTransaction" -> {
                // The transaction comes in as a JSON string inside params, not as a nested object.
                val txJsonString = params.firstOrNull() as String? ?: return Result.failure(HpkeException("eth_sendTransaction requires the transaction JSON string as its first parameter", 0x8.toUInt()))
                val transaction = json.decodeFromString(Transaction.serializer(), txJsonString)
                // Maps the decoded Transaction into the wallet API's transaction shape, which both
                // transaction branches share.
                val txParams = toWalletApiTransaction(transaction)
                // The transaction's own chain ID wins over the one from the context
                val chainId = transaction.chainId?.toInt()
                    ?: context.chainId?.toIntOrNull()
                    ?: return Result.failure(HpkeException("Chain ID is required for eth_sendTransaction", 0x8.toUInt()))
                // With transaction.chainId null and context.chainId "137", this yields
                // "eip155:137"; a context value such as "abc" makes toIntOrNull return null and
                // the branch fails above.
                val caip2 = Caip2("eip155:${chainId}")
                val sendTxParams = WalletApiEthereumSendTransactionRpcParams(txParams)
                val walletId = context.walletId ?: return Result.failure(HpkeException("Wallet ID is required for eth_sendTransaction", 0x8.toUInt()))
                // Only the send path carries a CAIP-2 network; eth_signTransaction below passes no
                // chain to the transport.
                val result = transport.execute(EthereumSendTransaction(sendTxParams, caip2), walletId, userId).getOrElse { return Result.failure(it) }
                when (result) {
                    is EthereumSendTransactionRequest -> {
                        // The caller receives the transaction hash, not a signature.
                        return Result.success(RpcResponse(method = message.method, result = result.data.hash))
                    }
                    else -> return Result.failure(HpkeException("Unexpected response type for eth_sendTransaction", 0x8.toUInt()))
                }
            }
            "eth_signTransaction" -> {
                val txJsonString = params.firstOrNull() as String? ?: return Result.failure(HpkeException("eth_signTransaction requires the transaction JSON string as its first parameter", 0x8.toUInt()))
                val transaction = json.decodeFromString(Transaction.serializer(), txJsonString)
                val txParams = toWalletApiTransaction(transaction)
                // The decode and mapping match eth_sendTransaction, but here the result is the
                // signed transaction returned by the transport and nothing is broadcast.
                val signTxParams = WalletApiEthereumSignTransactionRpcParams(txParams)
                val walletId = context.walletId ?: return Result.failure(HpkeException("Wallet ID is required for eth_signTransaction", 0x8.toUInt()))
                val result = transport.execute(EthereumSignTransaction(signTxParams), walletId, userId).getOrElse { return Result.failure(it) }
                when (result) {
                    is EthereumSignTransactionRequest -> {
                        return Result.success(RpcResponse(method = message.method, result = result.data.signedTransaction))
                    }
                    else -> return Result.failure(HpkeException("Unexpected response type for eth_signTransaction", 0x8.toUInt()))
                }
            }
            "eth_sign" -> {
                // Exactly two params are required as [address, message]; only index 1 is read.
                if (params.size != 2) return Result.failure(HpkeException("eth_sign requires 2 parameters: [address, message]", 0x8.toUInt()))
                val messageObj = params[1] as String
                if (!isHexString(messageObj)) return Result.failure(HpkeException("eth_sign requires a hex-encoded message parameter, got: $messageObj", 0x8.toUInt()))
                // 66 characters is "0x" plus 64 hex digits, which is 32 bytes; "0x" followed by 62
                // digits fails here.
                if (messageObj.length != 66) return Result.failure(HpkeException("eth_sign message parameter must be a 32-byte hex string (66 chars with 0x prefix), got length ${messageObj.length}", 0x8.toUInt()))
                val signParams = WalletApiEthereumSecp256k1SignRpcParams(messageObj)
                val walletId = context.walletId ?: return Result.failure(HpkeException("Wallet ID is required for eth_sign", 0x8.toUInt()))
                // Goes through the same EthereumSecp256k1Sign request as secp256k1_sign, so the
                // 32-byte value is signed directly as a hash.
                val result = transport.execute(EthereumSecp256k1Sign(signParams), walletId, userId).getOrElse { return Result.failure(it) }
                when (result) {
                    is EthereumSecp256k1SignRequest -> {
                        return Result.success(RpcResponse(method = message.method, result = result.data.signature))
                    }
                    else -> return Result.failure(HpkeException("Unexpected response type for eth_sign", 0x8.toUInt()))
                }
            }
            "eth_signTypedData_v4" -> {
                // Expects [address, typedData]; the typed data must be a JSON string at index 1.
                if (params.size != 2) return Result.failure(HpkeException("eth_signTypedData_v4 requires only address and typedData JSON string parameters", 0x8.toUInt()))
                val typedDataJsonString = params[1] as String
                // Parse errors are caught and returned as a failure that carries the serializer's
                // message.
                val typedDataParams = try {
                    json.decodeFromString(TypedData.serializer(), typedDataJsonString)
                } catch (e: Exception) {
                    return Result.failure(HpkeException("Failed to parse typedData JSON for eth_signTypedData_v4: ${e.message}", 0x8.toUInt()))
                }
                val signParams = WalletApiEthereumSignTypedDataV4RpcParams(typedDataParams)
                val walletId = context.walletId ?: return Result.failure(HpkeException("Wallet ID is required for eth_signTypedData_v4", 0x8.toUInt()))
                val result = transport.execute(EthereumSignTypedDataV4(signParams), walletId, userId).getOrElse { return Result.failure(it) }
                when (result) {
                    is EthereumSignTypedDataV4Request -> {
                        return Result.success(RpcResponse(method = message.method, result = result.data.signature))
                    }
                    else -> return Result.failure(HpkeException("Unexpected response type for eth_signTypedData_v4", 0x8.toUInt()))
                }
            }
            else -> { return Result.failure(HpkeException("Unsupported Ethereum RPC method: ${message.method}", 0x8.toUInt())); }
        }
    }

    /**
     * Rejects an empty byte array before it checks for a wallet ID, then forwards the bytes
     * Base64-encoded.
     */
    override suspend fun signMessage(
        transaction: ByteArray,
        context: RpcContext,
        userId: String
    ): Result<SignMessageResponse> {
        if (transaction.isEmpty()) {
            return Result.failure(HpkeException("Solana signMessage requires a non-empty message", 0x8.toUInt()))
        }
        // Base64.Default uses the standard alphabet with padding, so the bytes [1, 2, 3] become
        // "AQID".
        val messageBase64 = WalletApiSolanaSignMessageRpcParams(Base64.Default.encode(transaction))
        val walletId = context.walletId ?: return Result.failure(HpkeException("Wallet ID is required", 0x8.toUInt()))
        val result = transport.execute(SignMessage(messageBase64), walletId, userId).getOrElse { return Result.failure(it) }
        when (result) {
            is SolanaSignMessageRequest -> {
                // Only the signature string from the transport's data is passed back.
                return Result.success(SignMessageResponse(result.data.signature))
            }

            else -> return Result.failure(HpkeException("Unexpected response type for signMessage", 0x8.toUInt()))
        }
    }

    /**
     * Follows the same order as signMessage and returns the signed transaction string from the
     * transport.
     */
    override suspend fun signTransaction(
        transaction: ByteArray,
        context: RpcContext,
        userId: String
    ): Result<SignTransactionResponse> {
        if (transaction.isEmpty()) {
            return Result.failure(HpkeException("Solana signTransaction requires a non-empty transaction", 0x8.toUInt()))
        }
        val transactionBase64 = WalletApiSolanaSignTransactionRpcParams(Base64.Default.encode(transaction))
        val walletId = context.walletId ?: return Result.failure(HpkeException("Wallet ID is required", 0x8.toUInt()))
        // In this path the object sent is built from SolanaSignTransactionRequest, and the
        // accepted result is SolanaSignTransaction.
        val result = transport.execute(SolanaSignTransactionRequest(transactionBase64), walletId, userId).getOrElse { return Result.failure(it) }
        when (result) {
            is SolanaSignTransaction -> {
                return Result.success(SignTransactionResponse(result.data.signedTransaction))
            }

            else -> return Result.failure(HpkeException("Unexpected response type for signTransaction", 0x8.toUInt()))
        }
    }

    /**
     * The cluster is turned into a network string that is sent with the Base64 transaction, and
     * both the hash and the transaction ID come back.
     */
    override suspend fun signAndSendTransaction(
        transaction: ByteArray,
        cluster: SolanaCluster,
        context: RpcContext,
        userId: String,
        rpcUrl: String,
        options: SendOptions
    ): Result<SolanaSignAndSendTransactionResponse> {
        if (transaction.isEmpty()) {
            return Result.failure(HpkeException("Solana signAndSendTransaction requires a non-empty transaction", 0x8.toUInt()))
        }

        // CAIP-2 identifier of the cluster
        val networkString = when (cluster) {
            // The when is an expression with no else branch, so the compiler needs a case for
            // every SolanaCluster value; adding a cluster means adding its string here.
            SolanaCluster.Mainnet -> "solana:5eykt4UsFv8P8NJdTREpY1vzqKqZKvdp"
            SolanaCluster.Devnet -> "solana:EtWTRABZaYq6iMfeYKouRu166VU2xqa1"
            SolanaCluster.Testnet -> "solana:4uhcVJyU9pJkvQyS88uRDiswHXSCkY3z"
        }

        // Encoded the same way as in the other Solana methods; the network string is passed
        // separately to the request object.
        val transactionBase64 = WalletApiSolanaSignAndSendTransactionRpcParams(Base64.Default.encode(transaction))
        val walletId = context.walletId ?: return Result.failure(HpkeException("Wallet ID is required", 0x8.toUInt()))
        val result = transport.execute(
            SolanaSignAndSendTransaction(transactionBase64, networkString),
            walletId,
            userId
        ).getOrElse { return Result.failure(it) }

        when (result) {
            is SolanaSignAndSendTransactionRequest -> {
                // Both fields are copied from result.data into the response in the order hash,
                // then transactionId.
                return Result.success(
                    SolanaSignAndSendTransactionResponse(
                        result.data.hash,
                        result.data.transactionId
                    )
                )
            }

            else -> return Result.failure(HpkeException("Unexpected response type for signAndSendTransaction", 0x8.toUInt()))
        }
    }
}
