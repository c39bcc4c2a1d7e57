package app.network.client;

import context.CoroutineContextRef;

import functions.AuthSupplier;

import intrinsics.NullChecks;

import response.BaseHttpResponse;

import http.Headers;
import http.HttpProtocolVersion;
import http.HttpStatusCode;

import io.ktor.utils.io.ByteReadChannel;

import date.GMTDate;

import call.BaseHttpCall;

/**
 * Response that supplies its own headers and body but takes timing, status, version and coroutine
 * context from the wrapped delegate.
 */
public final class DelegatedHttpResponse extends BaseHttpResponse {
    public final DefaultHttpCall call;
    public final AuthSupplier contentProvider;
    public final BaseHttpResponse delegate;
    public final Headers headers;
    public final CoroutineContextRef coroutineContext;

    public DelegatedHttpResponse(DefaultHttpCall call, AuthSupplier contentProvider, BaseHttpResponse delegate, Headers headers) {
        NullChecks.checkNotNullParameter(headers, "headers");
        this.call = call;
        this.contentProvider = contentProvider;
        this.delegate = delegate;
        this.headers = headers;
        // Read once here; getCoroutineContext returns this stored value instead of asking the
        // delegate each time.
        this.coroutineContext = delegate.getCoroutineContext();
    }

    @Override
    public final CoroutineContextRef getCoroutineContext() {
        return this.coroutineContext;
    }

    @Override
    public final Headers getHeaders() {
        return this.headers;
    }

    @Override
    public final BaseHttpCall getCall() {
        return this.call;
    }

    @Override
    public final ByteReadChannel getContent() {
        // The supplier runs on every call, and its result must be a ByteReadChannel or this cast
        // throws ClassCastException.
        return (ByteReadChannel) this.contentProvider.get();
    }

    @Override
    public final GMTDate getRequestTime() {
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
