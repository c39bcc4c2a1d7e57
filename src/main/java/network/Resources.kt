package network

import io.ktor.client.request.HttpRequestBuilder
import io.ktor.client.request.post
import io.ktor.client.statement.HttpResponse
import io.ktor.resources.href
import io.ktor.resources.serialization.ResourcesFormat
import kotlinx.serialization.KSerializer

/**
 * One format instance, shared by every resource call in this file.
 */
private val resourcesFormat = ResourcesFormat()

/**
 * Points the request at the path of [resource], built from its `@Resource` template with
 * [serializer]. The path is relative, so it is appended to the client's base URL.
 */
fun <R> HttpRequestBuilder.resource(serializer: KSerializer<R>, resource: R) {
    // href writes the rendered path and query into url. Being relative, the path is resolved
    // against the base set by DefaultRequest.
    href(resourcesFormat, serializer, resource, url)
}

/** The serializer held by a resource object's `lazySerializer` field (a [Lazy] of it). */
@Suppress("UNCHECKED_CAST")
fun <R> lazyResourceSerializer(lazySerializer: Any): KSerializer<R> =
    (lazySerializer as Lazy<KSerializer<R>>).value

/** A resource object together with the serializer that renders its path. */
class ApiResource<R>(private val value: R, private val serializer: KSerializer<R>) {
    /** Points [builder] at this resource's path. */
    fun applyTo(builder: HttpRequestBuilder) {
        builder.resource(serializer, value)
    }
}

/** [ApiResource] of a resource object whose serializer sits in a `lazySerializer`-style field. */
fun <R> apiResource(value: R, lazySerializer: Any): ApiResource<R> =
    ApiResource(value, lazyResourceSerializer(lazySerializer))

/** POSTs to the path of [resource]; [block] adds headers and the body. */
suspend fun io.ktor.client.HttpClient.post(resource: ApiResource<*>, block: HttpRequestBuilder.() -> Unit): HttpResponse =
    post {
        // The path is applied first, so block can still change the URL and then add headers and
        // the body.
        resource.applyTo(this)
        block()
    }
