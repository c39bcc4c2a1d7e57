// A stand-in device: the browser that the client's OAuth flow opens. It follows the provider page (which asks
// nothing) and hands back the redirect to the app, as the phone's browser hands a deep link to the app.
package stubs.devices;

import java.io.IOException;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * Opens an auth URL with java.net.http.HttpClient, redirects not followed by the client: each 3xx whose Location is
 * http(s) is fetched in turn (the provider pages); the first Location with another scheme (the app's, such as
 * "myapp://?..._oauth_code=...") is the redirect back to the app and is returned. The caller hands it to the app's
 * activity. A page that answers without redirecting, or too many hops, is an IllegalStateException.
 */
public final class OAuthBrowser {
    /**
     * At most ten requests, the first one included, whereas Chrome follows up to twenty redirects.
     */
    private static final int MAX_HOPS = 10;

    private final HttpClient http = HttpClient.newBuilder()
            .followRedirects(HttpClient.Redirect.NEVER)
            .connectTimeout(Duration.ofSeconds(10))
            .build();
    private final List<String> visited = new ArrayList<>();

    /** Opens the URL and returns the redirect URL back to the app. */
    public String open(String url) throws IOException, InterruptedException {
        String current = url;
        for (int hop = 0; hop < MAX_HOPS; hop++) {
            URI uri = URI.create(current);
            String scheme = uri.getScheme() == null ? "" : uri.getScheme().toLowerCase();
            if (!scheme.equals("http") && !scheme.equals("https")) return current;
            synchronized (visited) {
                visited.add(current);
            }
            HttpResponse<String> resp = http.send(HttpRequest.newBuilder(uri).GET().timeout(Duration.ofSeconds(30)).build(),
                    HttpResponse.BodyHandlers.ofString());
            int status = resp.statusCode();
            if (status >= 300 && status < 400) {
                String location = resp.headers().firstValue("Location")
                        .orElseThrow(() -> new IllegalStateException("Redirect " + status + " without Location from " + uri));
                current = resolve(uri, location);
                continue;
            }
            // A real browser would show this page, but here the flow fails.
            String body = resp.body() == null ? "" : resp.body();
            throw new IllegalStateException("The page " + uri + " answered " + status + " without sending the browser back to the app: "
                    + (body.length() > 200 ? body.substring(0, 200) + "…" : body));
        }
        throw new IllegalStateException("Too many redirects from " + url);
    }

    /** The http(s) URLs this browser has loaded, in order. */
    public List<String> visited() {
        synchronized (visited) {
            return new ArrayList<>(visited);
        }
    }

    /** An absolute Location stays as it is (app schemes included); a relative one is resolved against the page. */
    private static String resolve(URI base, String location) {
        try {
            URI loc = new URI(location);
            return loc.isAbsolute() ? location : base.resolve(loc).toString();
        } catch (java.net.URISyntaxException e) {
            return location;
        }
    }
}
