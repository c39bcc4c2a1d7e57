/*
 * Wraps an existing Ktor HttpResponse so that the call, headers and body can be replaced, while
 * request time, response time, status and protocol version are still read from the wrapped
 * response. The body is not stored: each getRawContent call runs the supplied provider again. The
 * coroutine context is copied from the delegate once, at construction.
 */
package app.network.client;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;

import io.ktor.client.statement.HttpResponse;

import io.ktor.http.Headers;
import io.ktor.http.HttpProtocolVersion;
import io.ktor.http.HttpStatusCode;

import io.ktor.utils.io.ByteReadChannel;

import io.ktor.util.date.GMTDate;

import io.ktor.client.call.HttpClientCall;

public final class DelegatedHttpResponse extends HttpResponse {
    public final DefaultHttpCall call;
    public final Function0 contentProvider;
    public final HttpResponse delegate;
    public final Headers headers;
    public final CoroutineContext coroutineContext;

    /**
     * Only headers is checked here; delegate must also be non-null, since the constructor reads
     * its coroutine context at once.
     */
    public DelegatedHttpResponse(DefaultHttpCall call, Function0 contentProvider, HttpResponse delegate, Headers headers) {
        Intrinsics.checkNotNullParameter(headers, "headers");
        this.call = call;
        this.contentProvider = contentProvider;
        this.delegate = delegate;
        this.headers = headers;
        this.coroutineContext = delegate.getCoroutineContext();
    }

    @Override
    public final CoroutineContext getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final Headers getHeaders() {
        return this.headers;
    }

    @Override
    public final HttpClientCall getCall() {
        return this.call;
    }

    @Override
    public final ByteReadChannel getRawContent() {
        // The provider's result is cast to ByteReadChannel, so a provider returning any other type
        // fails with ClassCastException on read.
        return (ByteReadChannel) this.contentProvider.invoke();
    }

    @Override
    public final GMTDate getRequestTime() {
        // Unlike the coroutine context, these values are fetched from the delegate on every call.
        return this.delegate.getRequestTime();
    }

    @Override
    public final GMTDate getResponseTime() {
        return this.delegate.getResponseTime();
    }

    @Override
    public final HttpStatusCode getStatus() {
        return this.delegate.getStatus();
    }

    @Override
    public final HttpProtocolVersion getVersion() {
        return this.delegate.getVersion();
    }
}
