package network

import io.ktor.client.HttpClient
import io.ktor.client.engine.HttpClientEngineFactory
import io.ktor.client.engine.okhttp.OkHttp
import io.ktor.client.engine.okhttp.OkHttpConfig
import io.ktor.client.plugins.DefaultRequest
import io.ktor.client.plugins.HttpTimeout
import io.ktor.client.plugins.api.createClientPlugin
import io.ktor.client.plugins.contentnegotiation.ContentNegotiation
import io.ktor.client.plugins.resources.Resources
import io.ktor.client.request.header
import io.ktor.serialization.kotlinx.json.json
import kotlinx.serialization.json.Json
import logging.AuthLogger
import version.PubDevVersionHandler

/**
 * Holds the one configured ktor client that every [network.HttpClient] of a container shares.
 */
class KtorProvider(@JvmField val client: HttpClient) {

    companion object {
        /** Request and socket timeout of every call. */
        const val TIMEOUT_MS: Long = 60_000

        /** Headers naming the app and the app client on every request. */
        const val APP_ID_HEADER: String = "app-id"
        const val CLIENT_ID_HEADER: String = "client-id"

        /** Header reporting the client's version: the Dart package's, once setPubDevVersion gave it. */
        const val CLIENT_VERSION_HEADER: String = "client-version"

        /**
         * The JSON of request and response bodies: unknown keys are ignored and null values are
         * neither sent nor required.
         */
        @JvmField
        val json: Json = Json {
            prettyPrint = true
            // Lenient parsing also accepts unquoted keys and string values in responses.
            isLenient = true
            ignoreUnknownKeys = true
            // Null properties are left out of requests, and missing nullable fields decode as
            // null.
            explicitNulls = false
        }

        /**
         * Builds the shared client: non-2xx answers throw (expectSuccess), 60 s timeouts, the
         * `@Resource` paths, JSON bodies, no redirects, and [baseUrl] (else the API host of
         * [networkConfig]) as the root every relative resource path is resolved against.
         */
        @JvmStatic
        @JvmOverloads
        fun create(
            networkConfig: NetworkConfig?,
            logger: AuthLogger,
            appId: String,
            clientId: String?,
            baseUrl: String?,
            engine: HttpClientEngineFactory<OkHttpConfig> = OkHttp,
        ): KtorProvider {
            // baseUrl takes precedence over the config's apiUrl; with neither, create throws
            // IllegalArgumentException.
            val root = requireNotNull(baseUrl ?: networkConfig?.apiUrl) { "No API base URL configured" }
            // Resource paths are relative: without the trailing "/" the last base segment is dropped.
            val base = if (root.endsWith("/")) root else "$root/"
            val loggerPlugin = createClientPlugin("CustomLoggerPlugin") {
                onRequest { request, _ -> logger.debug("HTTP ${request.method.value} ${request.url.buildString()}") }
                onResponse { response -> logger.debug("HTTP ${response.status.value} ${response.call.request.url}") }
            }
            val client = HttpClient(engine) {
                // Non-2xx answers throw ResponseException, which HttpClient.execute turns into
                // HttpFailure; without this, error bodies would reach decode as successes.
                expectSuccess = true
                install(HttpTimeout) {
                    requestTimeoutMillis = TIMEOUT_MS
                    socketTimeoutMillis = TIMEOUT_MS
                }
                install(Resources)
                install(loggerPlugin)
                install(DefaultRequest) {
                    url(base)
                    header(APP_ID_HEADER, appId)
                    // A null clientId sends no client-id header at all.
                    if (clientId != null) header(CLIENT_ID_HEADER, clientId)
                    // Read on each request, since the app may report its version after the client is built.
                    PubDevVersionHandler.pubDevVersion?.let { header(CLIENT_VERSION_HEADER, it) }
                }
                install(ContentNegotiation) {
                    json(json)
                }
                engine {
                    config {
                        // Redirects are not followed, so a 3xx answer is treated as a non-2xx
                        // status and surfaces as HttpFailure.
                        followRedirects(false)
                        followSslRedirects(false)
                        // OkHttp may retry a failed connection attempt by itself; the caller sees
                        // only the final outcome.
                        retryOnConnectionFailure(true)
                    }
                }
            }
            return KtorProvider(client)
        }
    }
}
