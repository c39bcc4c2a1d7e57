package app.privy.security

import io.ktor.client.call.body
import io.ktor.client.request.post
import io.ktor.client.request.setBody
import io.ktor.client.request.url
import java.util.UUID
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonPrimitive
import kotlinx.serialization.json.buildJsonObject
import kotlinx.serialization.json.put
import logging.AuthLogger
import network.HttpClient
import network.NetworkFailure
import network.NetworkSuccess
import solana.wire.RpcRequest
import solana.wire.RpcResponse
import solana.wire.SendOptions

/**
 * Sends signed Solana transactions to a cluster's JSON-RPC endpoint (`sendTransaction`) and returns
 * the transaction signature. The endpoint is the RPC URL given with the call, else the one
 * configured for the cluster in [clusterRpcUrls] (keyed by cluster name, any case), else the one
 * set as the system property `security.solanaRpcUrl` for every cluster.
 */
class PrivyWalletHelper @JvmOverloads constructor(
    private val httpClient: HttpClient,
    private val logger: AuthLogger,
    private val clusterRpcUrls: Map<String, String> = emptyMap(),
) {
    /**
     * Broadcasts [signedTransaction] (base64) to [cluster]; [rpcUrl] is the caller's RPC URL, used
     * when it is an http(s) URL.
     */
    suspend fun sendSolanaTransaction(
        signedTransaction: String,
        cluster: Any,
        rpcUrl: String?,
        sendOptions: SendOptions?,
    ): Result<String> {
        val endpoint = rpcUrl?.takeIf { it.startsWith("http://") || it.startsWith("https://") }
            ?: clusterRpcUrls.entries.firstOrNull { it.key.equals(cluster.toString(), ignoreCase = true) }?.value
            ?: System.getProperty("security.solanaRpcUrl")
            ?: return Result.failure(IllegalStateException("No RPC URL configured for Solana cluster $cluster"))
        // "encoding" is always base64; each send option is included only when it is set.
        val config = buildJsonObject {
            put("encoding", "base64")
            sendOptions?.skipPreflight?.let { put("skipPreflight", it) }
            sendOptions?.preflightCommitment?.let { put("preflightCommitment", it) }
            sendOptions?.maxRetries?.let { put("maxRetries", it) }
            sendOptions?.minContextSlot?.let { put("minContextSlot", it) }
        }
        // The params are [transaction, config], and every request gets a fresh random UUID as its
        // id.
        val request = RpcRequest(JsonArray(listOf(JsonPrimitive(signedTransaction), config)), UUID.randomUUID().toString())
        val response = httpClient.execute({ it.body<RpcResponse>() }) {
            post {
                url(endpoint)
                httpClient.json(this)
                setBody(request)
            }
        }
        return when (response) {
            is NetworkSuccess -> {
                val error = response.value.error
                val signature = response.value.result
                // The error is checked first, so a response carrying both an error and a result
                // fails.
                when {
                    error != null -> {
                        logger.error("Solana RPC sendTransaction failed: ${error.code} ${error.message}")
                        Result.failure(IllegalStateException("Solana RPC error ${error.code}: ${error.message}"))
                    }
                    signature == null -> Result.failure(IllegalStateException("Solana RPC returned no signature"))
                    else -> Result.success(signature)
                }
            }
            is NetworkFailure -> {
                logger.error("Solana RPC sendTransaction failed: ${response.message}")
                // The transport's own cause is returned when present; otherwise the message is
                // wrapped.
                Result.failure(response.cause ?: IllegalStateException(response.message))
            }
        }
    }
}
