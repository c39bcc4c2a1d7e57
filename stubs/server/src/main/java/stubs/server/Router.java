// Part of a stand-in for the auth server, used by the tests and the example start.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The route table: "METHOD path-template" → handler. Templates are relative to the API root and may hold
 * {placeholder} segments (for example "wallets/{walletId}/rpc"). Each feature group (auth, MFA, and later
 * OAuth, passkeys, SIWE/SIWS, wallets) registers its routes through {@link #add}.
 */
public final class Router {

    /** A route handler. It returns a JSON value (Map, List, ...) sent with 200, or a {@link Response}. */
    @FunctionalInterface
    public interface Handler {
        Object handle(Request r) throws Exception;
    }

    /** A response other than "200 + JSON": any status, content type, extra headers (e.g. a redirect). */
    public record Response(int status, String contentType, byte[] body, Map<String, String> headers) {
        public static Response json(int status, Object value) {
            return new Response(status, "application/json; charset=utf-8",
                    Json.write(value).getBytes(StandardCharsets.UTF_8), Map.of());
        }

        public static Response html(int status, String html) {
            return new Response(status, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8), Map.of());
        }

        public static Response redirect(String location) {
            return new Response(302, "text/plain; charset=utf-8", new byte[0], Map.of("Location", location));
        }
    }

    private record Route(String method, String[] segments, Handler handler) {}

    private final List<Route> routes = new CopyOnWriteArrayList<>();

    /** Registers a handler; method "*" matches any method. */
    public Router add(String method, String template, Handler handler) {
        routes.add(new Route(method.toUpperCase(), split(template), handler));
        return this;
    }

    public Router get(String template, Handler h) { return add("GET", template, h); }

    public Router post(String template, Handler h) { return add("POST", template, h); }

    /** The outcome of a lookup: the handler and the placeholder values, or why nothing matched. */
    record Match(Handler handler, Map<String, String> params, boolean pathKnown) {}

    /** Looks up a raw (still percent-encoded) path; segments are decoded one by one. */
    Match find(String method, String rawPath) {
        String[] segs = split(rawPath);
        for (int i = 0; i < segs.length; i++) {
            segs[i] = java.net.URLDecoder.decode(segs[i].replace("+", "%2B"), StandardCharsets.UTF_8);
        }
        boolean pathKnown = false;
        for (Route r : routes) {
            Map<String, String> params = match(r.segments, segs);
            if (params == null) continue;
            pathKnown = true;
            if (r.method.equals("*") || r.method.equals(method)) return new Match(r.handler, params, true);
        }
        return new Match(null, null, pathKnown);
    }

    /** The registered routes, "METHOD template", in registration order. */
    public List<String> describe() {
        List<String> out = new ArrayList<>();
        for (Route r : routes) out.add(r.method + " " + String.join("/", r.segments));
        return out;
    }

    private static Map<String, String> match(String[] tpl, String[] segs) {
        if (tpl.length != segs.length) return null;
        Map<String, String> params = new LinkedHashMap<>();
        for (int i = 0; i < tpl.length; i++) {
            String t = tpl[i];
            if (t.startsWith("{") && t.endsWith("}")) {
                params.put(t.substring(1, t.length() - 1), segs[i]);
            } else if (!t.equals(segs[i])) {
                return null;
            }
        }
        return params;
    }

    private static String[] split(String path) {
        String p = path;
        while (p.startsWith("/")) p = p.substring(1);
        while (p.endsWith("/")) p = p.substring(0, p.length() - 1);
        return p.isEmpty() ? new String[0] : p.split("/");
    }
}
