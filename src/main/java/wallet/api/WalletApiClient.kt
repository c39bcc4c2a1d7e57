package wallet.api

import account.model.InternalAuthSession
import api.toResult
import app.crypto.MfaSessionBridge
import app.wallet.request.RpcRequest
import app.wallet.request.WalletRequest
import io.ktor.client.request.header
import io.ktor.client.request.patch
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.statement.bodyAsText
import io.ktor.http.URLBuilder
import io.ktor.http.encodedPath
import io.ktor.resources.href
import io.ktor.resources.serialization.ResourcesFormat
import kotlinx.serialization.KSerializer
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import network.HttpClient
import network.NetworkConfig
import network.lazyResourceSerializer
import java.util.Base64

/**
 * The wallet API of TEE wallets. Every request is authorized twice: the session's bearer token and
 * a signature over the canonical JSON of the request ([WalletApiPayload]), made with the user-signer
 * key by [signer] and sent Base64-encoded in [AUTHORIZATION_SIGNATURE_HEADER].
 */
class WalletApiClient(
    private val httpClient: HttpClient,
    private val signer: MfaSessionBridge,
    private val appId: String,
    private val networkConfig: NetworkConfig,
    private val codec: JsonPayloadCodec,
) {
    private val json = Json { ignoreUnknownKeys = true; encodeDefaults = true }
    private val resources = ResourcesFormat()

    /** Sends [request] to `wallets/{walletId}/rpc` and decodes the typed answer. */
    suspend fun execute(request: WalletRequest, walletId: String, userId: String): Result<RpcRequest> {
        @Suppress("UNCHECKED_CAST")
        val path = pathOf(WalletRpcResourceSerializer.INSTANCE as KSerializer<WalletRpcResource>, WalletRpcResource(walletId))
        val body = json.encodeToJsonElement(lazyResourceSerializer<WalletRequest>(WalletRequest.serializerLazy), request)
        return send("POST", path, body).mapCatching { text ->
            json.decodeFromString(lazyResourceSerializer<RpcRequest>(RpcRequest.serializerLazy), text)
        }
    }

    /** Updates the wallet at `wallets/{walletId}` with [body] (e.g. its additional signers). */
    suspend fun updateWallet(walletId: String, body: JsonObject): Result<Unit> {
        @Suppress("UNCHECKED_CAST")
        val path = pathOf(WalletResourceSerializer.INSTANCE as KSerializer<WalletResource>, WalletResource(walletId))
        return send("PATCH", path, body).map { }
    }

    /** Creates the user's wallet of [chainType] at `wallets`; the new wallet's address. */
    suspend fun createWallet(chainType: String): Result<String> =
        send("POST", WALLETS_PATH, JsonObject(mapOf("chain_type" to JsonPrimitive(chainType)))).mapCatching { text ->
            json.parseToJsonElement(text).jsonObject.getValue("address").jsonPrimitive.content
        }

    /** The current session, as the wallet-API calls are made for it. */
    suspend fun session(): Result<InternalAuthSession> = signer.session()

    /** The path of [resource] from its `@Resource` template, without a leading slash. */
    private fun <R> pathOf(serializer: KSerializer<R>, resource: R): String =
        URLBuilder().also { href(resources, serializer, resource, it) }.encodedPath.trimStart('/')

    private suspend fun send(method: String, path: String, body: JsonElement): Result<String> {
        val url = networkConfig.walletApiUrl.trimEnd('/') + "/" + path
        val accessToken = signer.accessToken().getOrElse { return Result.failure(it) }
        val headers = mapOf(APP_ID_HEADER to appId)
        val payload = WalletApiPayload<JsonElement>(1, url, method, headers, body)
        @Suppress("UNCHECKED_CAST")
        val payloadSerializer = WalletApiPayload.Companion.serializer<JsonElement>(JsonElement.serializer()) as KSerializer<Any?>
        val encoded = codec.encodeToResult(payloadSerializer, payload).getOrElse { return Result.failure(it) }
        val signature = signer.encrypt(encoded).getOrElse { return Result.failure(it) }
        return httpClient.execute({ it.bodyAsText() }) {
            val block: io.ktor.client.request.HttpRequestBuilder.() -> Unit = {
                httpClient.authorize(this, network.AccessToken(accessToken))
                headers.forEach { (name, value) -> header(name, value) }
                header(AUTHORIZATION_SIGNATURE_HEADER, Base64.getEncoder().encodeToString(signature))
                setBody(body)
            }
            if (method == "PATCH") patch(url, block) else post(url, block)
        }.toResult()
    }

    companion object {
        const val APP_ID_HEADER: String = "app-id"
        const val WALLETS_PATH: String = "wallets"
        const val AUTHORIZATION_SIGNATURE_HEADER: String = "authorization-signature"
    }
}

/**
 * [JsonPayloadCodec.encode] as a Result: the canonical JSON bytes of [payload], or the failure the
 * codec reports.
 */
fun JsonPayloadCodec.encodeToResult(serializer: KSerializer<*>, payload: WalletApiPayload<*>): Result<ByteArray> =
    when (val encoded = encode(serializer, payload)) {
        is ByteArray -> Result.success(encoded)
        else -> Result.failure(IllegalArgumentException("The payload could not be encoded: $encoded"))
    }
