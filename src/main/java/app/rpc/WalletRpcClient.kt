/*
 * Routes one wallet's RPC calls in two ways behind a single interface. OnDeviceRpcClient hands
 * each call to the wallet page, passing the account's details and address. TeeRpcClient sends each
 * call to the wallet API with an RpcContext of wallet id and chain id, plus a user id that
 * userIdOf reads from the access token. toJson converts plain Ethereum params into JSON for the
 * page.
 */
package app.rpc

import app.rpc.ethereum.JsonRpcRequest
import app.rpc.ethereum.RpcResponse
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonNull
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import kotlinx.serialization.json.contentOrNull
import solana.wire.SendOptions
import solana.wire.SolanaCluster
import wallet.request.WalletRequest
import wallet.rpc.AppComponent
import wallet.rpc.SolanaWallet
import java.util.Base64

/** The RPC calls [EmbeddedWalletManager] makes for one wallet, given the session's access token. */
interface WalletRpcClient {
    /**
     * The Result's value depends on the implementation: a rewrapped RpcResponse for the page, or
     * the wallet API's own reply for TEE wallets.
     */
    suspend fun ethereumRpc(method: JsonRpcRequest, wallet: EmbeddedWalletAccount, accessToken: String): Result<Any?>

    /**
     * rpcUrl and sendOptions are passed on to the send step unchanged by both implementations.
     */
    suspend fun signAndSendTransaction(
        transaction: ByteArray,
        cluster: SolanaCluster,
        wallet: EmbeddedWalletAccount,
        accessToken: String,
        rpcUrl: String,
        sendOptions: SendOptions,
    ): Result<Any?>

    suspend fun signMessage(wallet: EmbeddedWalletAccount, accessToken: String, message: ByteArray): Result<Any?>

    suspend fun signTransaction(wallet: EmbeddedWalletAccount, accessToken: String, transaction: ByteArray): Result<Any?>
}

/** Wallets kept by the wallet page: every call goes through the page (the session is its own). */
class OnDeviceRpcClient(private val wallet: SolanaWallet) : WalletRpcClient {
    /**
     * The params are converted with toJson before the request goes out, and the reply's method and
     * data are rewrapped as an RpcResponse.
     */
    override suspend fun ethereumRpc(method: JsonRpcRequest, wallet: EmbeddedWalletAccount, accessToken: String): Result<Any?> =
        this.wallet.sendWalletRequest(WalletRequest(method.method, toJson(method.params)), wallet.details, wallet.address)
            .map { RpcResponse(it.method, it.data) }

    /**
     * The wallet is identified to the page by its details and address.
     */
    override suspend fun signAndSendTransaction(
        transaction: ByteArray,
        cluster: SolanaCluster,
        wallet: EmbeddedWalletAccount,
        accessToken: String,
        rpcUrl: String,
        sendOptions: SendOptions,
    ): Result<Any?> = this.wallet.signAndSendTransaction(transaction, cluster, wallet.details, wallet.address, rpcUrl, sendOptions)

    override suspend fun signMessage(wallet: EmbeddedWalletAccount, accessToken: String, message: ByteArray): Result<Any?> =
        this.wallet.signMessage(wallet.details, wallet.address, message)

    override suspend fun signTransaction(wallet: EmbeddedWalletAccount, accessToken: String, transaction: ByteArray): Result<Any?> =
        this.wallet.signTransaction(wallet.details, wallet.address, transaction)
}

/** TEE wallets: every call goes to the wallet API for the wallet's id, as the token's user. */
class TeeRpcClient(private val handler: AppComponent) : WalletRpcClient {
    /**
     * A wallet without a wallet-API id sends null as the id in the context.
     */
    override suspend fun ethereumRpc(method: JsonRpcRequest, wallet: EmbeddedWalletAccount, accessToken: String): Result<Any?> =
        handler.request(method, RpcContext(wallet.walletId, wallet.chainId), userIdOf(accessToken))

    /**
     * The TEE path is given the same cluster, rpcUrl and sendOptions as the page path, plus the
     * wallet context and the user id.
     */
    override suspend fun signAndSendTransaction(
        transaction: ByteArray,
        cluster: SolanaCluster,
        wallet: EmbeddedWalletAccount,
        accessToken: String,
        rpcUrl: String,
        sendOptions: SendOptions,
    ): Result<Any?> =
        handler.signAndSendTransaction(transaction, cluster, RpcContext(wallet.walletId, wallet.chainId), userIdOf(accessToken), rpcUrl, sendOptions)

    override suspend fun signMessage(wallet: EmbeddedWalletAccount, accessToken: String, message: ByteArray): Result<Any?> =
        handler.signMessage(message, RpcContext(wallet.walletId, wallet.chainId), userIdOf(accessToken))

    override suspend fun signTransaction(wallet: EmbeddedWalletAccount, accessToken: String, transaction: ByteArray): Result<Any?> =
        handler.signTransaction(transaction, RpcContext(wallet.walletId, wallet.chainId), userIdOf(accessToken))
}

/** The user id of an access token: the "sub" claim of the JWT, or "" when it can't be read. */
internal fun userIdOf(accessToken: String): String =
    runCatching {
        // The payload is the second dot-separated segment, decoded as base64url with any trailing
        // padding stripped. For a token "h.p.s", only "p" is decoded. A token without a second
        // segment throws, and runCatching turns that into "".
        val payload = String(Base64.getUrlDecoder().decode(accessToken.split('.')[1].trimEnd('=')))
        // If sub is absent or a JSON null, this gives null. If the payload is not an object or sub
        // is not a primitive, the call throws. Both cases end as "".
        kotlinx.serialization.json.Json.parseToJsonElement(payload).jsonObject["sub"]?.jsonPrimitive?.contentOrNull
    }.getOrNull() ?: ""

/** JSON form of JSON-RPC params given as plain values (strings, numbers, booleans, lists, maps). */
internal fun toJson(value: Any?): JsonElement =
    when (value) {
        // JsonElement is matched before the plain types, so JSON values pass through as they are.
        // Map keys become strings through toString, so the key 1 becomes "1". Any unmatched value,
        // such as a Char, becomes its toString as a JSON string.
        null -> JsonNull
        is JsonElement -> value
        is String -> JsonPrimitive(value)
        is Number -> JsonPrimitive(value)
        is Boolean -> JsonPrimitive(value)
        is Map<*, *> -> JsonObject(value.entries.associate { (k, v) -> k.toString() to toJson(v) })
        is Iterable<*> -> JsonArray(value.map { toJson(it) })
        is Array<*> -> JsonArray(value.map { toJson(it) })
        else -> JsonPrimitive(value.toString())
    }
