package wallet

import app.rpc.ethereum.JsonRpcRequest
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive
import logging.AuthLogger
import network.HttpClient
import network.NetworkSuccess
import app.rpc.toJson

/** The method used when a request to the embedded-wallet API names none of its own. */
object DefaultRpcMethod {
    const val path: String = "embedded_wallets/rpc"
}

/**
 * The embedded-wallet REST API of the app: posts a JSON-RPC request for the app's wallets and
 * returns the answer's JSON.
 */
class EmbeddedWalletRepository(
    private val logger: AuthLogger,
    private val httpClient: HttpClient,
    private val appId: String,
) {
    suspend fun handleRequest(rpcRequest: JsonRpcRequest, method: DefaultRpcMethod): Result<JsonElement> {
        val body = JsonObject(
            mapOf(
                "app_id" to JsonPrimitive(appId),
                "method" to JsonPrimitive(rpcRequest.method),
                "params" to toJson(rpcRequest.params),
            )
        )
        return when (val result = httpClient.execute<JsonElement> {
            post(method.path) {
                httpClient.json(this)
                setBody(body)
            }
        }) {
            is NetworkSuccess -> Result.success(result.value)
            else -> {
                logger.error("Embedded wallet request ${rpcRequest.method} failed: $result")
                Result.failure(IllegalStateException("Embedded wallet request ${rpcRequest.method} failed."))
            }
        }
    }
}
