/*
 * Exposes Ktor's HttpClientCall through a public final subclass built directly from an HttpClient.
 */
package app.network.client;

import io.ktor.client.HttpClient;
import io.ktor.client.call.HttpClientCall;

public final class DefaultHttpCall extends HttpClientCall {
    public DefaultHttpCall(HttpClient cache) {
        super(cache);
    }
}
