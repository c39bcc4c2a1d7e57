package network

import api.ApiError
import app.security.NetworkStateManager
import app.session.RequestIdProvider
import io.ktor.client.call.body
import io.ktor.client.plugins.ResponseException
import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.bearerAuth
import io.ktor.client.request.header
import io.ktor.client.statement.HttpResponse
import io.ktor.http.ContentType
import io.ktor.http.contentType
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import util.isUnavailable

/**
 * The SDK's HTTP client: the shared ktor client of [http] plus the connectivity check, the
 * per-request authorization and the client analytics id. Every call made through [execute] runs on
 * [ioDispatcher] and ends in a [NetworkResult]; no exception other than cancellation leaves it.
 */
class HttpClient(
    @JvmField val status: NetworkStateManager,
    @JvmField val http: KtorProvider,
    private val analyticsIdRepository: RequestIdProvider,
    @JvmField val ioDispatcher: CoroutineDispatcher,
) {
    @Volatile
    private var analyticsId: String? = null

    /**
     * Makes [builder] an authorized JSON request: `Authorization: Bearer <token>` and a JSON
     * Content-Type, without which ContentNegotiation would not serialize the body. The analytics
     * id goes along once it is known.
     */
    fun authorize(builder: HttpRequestBuilder, token: AccessToken) {
        builder.bearerAuth(token.value)
        builder.contentType(ContentType.Application.Json)
        analyticsId?.let { builder.header(ANALYTICS_ID_HEADER, it) }
    }

    /** Marks [builder] as sending a JSON body, for calls that need no access token. */
    fun json(builder: HttpRequestBuilder) {
        builder.contentType(ContentType.Application.Json)
        analyticsId?.let { builder.header(ANALYTICS_ID_HEADER, it) }
    }

    /** The persisted client analytics id, read once; null if it can't be read. */
    suspend fun analyticsId(): String? =
        analyticsId ?: runCatching { analyticsIdRepository.getOrCreateId() }.getOrNull()?.also { analyticsId = it }

    /**
     * Sends one request with [send] and reads a successful response with [decode].
     * - offline: [NetworkUnavailable], nothing is sent;
     * - non-2xx (expectSuccess): [HttpFailure] with the error body decoded best-effort as [ApiError];
     * - a 2xx body that does not decode: [RequestFailure];
     * - a body that can't be serialized: [SerializationFailure]; anything else: [RequestFailure].
     */
    suspend fun <T> execute(
        decode: suspend (HttpResponse) -> T,
        send: suspend io.ktor.client.HttpClient.() -> HttpResponse,
    ): NetworkResult<T> {
        // The check runs before the dispatcher switch, so an offline call returns without using
        // the IO threads or reading the analytics id.
        if (isUnavailable(status.getNetworkState())) {
            return NetworkUnavailable
        }
        return withContext(ioDispatcher) {
            // Loads the id before send builds the request, so authorize and json can add the
            // header. A null read is not cached and is retried on the next call.
            analyticsId()
            try {
                val response = http.client.send()
                // A 2xx body that doesn't decode as T becomes RequestFailure here and never
                // reaches the catch blocks below.
                runCatching { decode(response) }.fold(
                    onSuccess = { NetworkSuccess(it) },
                    onFailure = { RequestFailure("The was an issue decoding the network response.", it) },
                )
            } catch (e: CancellationException) {
                // Rethrown so cancellation still propagates; the Exception catch below would
                // otherwise turn it into RequestFailure.
                throw e
            } catch (e: ResponseException) {
                // A body that is not ApiError JSON leaves errorBody null, and the fixed message is
                // used.
                val errorBody = runCatching { e.response.body<ApiError?>() }.getOrNull()
                HttpFailure(e.response.status.value, errorBody, e, errorBody?.message ?: "Something went wrong")
            } catch (e: SerializationException) {
                SerializationFailure("Something went wrong while serializing the response", e)
            } catch (e: Exception) {
                RequestFailure("Something went wrong", e)
            }
        }
    }

    /** [execute] decoding the body as [T]. */
    suspend inline fun <reified T> execute(noinline send: suspend io.ktor.client.HttpClient.() -> HttpResponse): NetworkResult<T> =
        execute({ it.body<T>() }, send)

    /** [execute] for calls whose answer is not used: the body is read as text and dropped. */
    suspend fun executeUnit(send: suspend io.ktor.client.HttpClient.() -> HttpResponse): NetworkResult<Unit> =
        execute({ it.body<String>(); Unit }, send)

    companion object {
        /** Header carrying the persisted client analytics id; the server may ignore it. */
        const val ANALYTICS_ID_HEADER: String = "client-analytics-id"
    }
}
