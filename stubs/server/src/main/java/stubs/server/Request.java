// Part of a stand-in for the auth server, used by the tests and the example start.
package stubs.server;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** One incoming call, as the route handlers see it. */
public final class Request {
    public final String method;
    /** The path relative to the API root, without leading "/" (for example "email/init"). */
    public final String path;
    /** The request target as sent: the raw (percent-encoded) path from the root, and "?query" when there is one. */
    public final String target;
    /** Values of the {placeholders} of the matched route. */
    public final Map<String, String> params;
    public final Map<String, String> query;
    /** Header names in lower case; the first value of each. */
    public final Map<String, String> headers;
    public final String rawBody;
    private Map<String, Object> body;

    Request(String method, String path, String target, Map<String, String> params, String rawQuery,
            Map<String, List<String>> rawHeaders, String rawBody) {
        this.method = method;
        this.path = path;
        this.target = target;
        this.params = params;
        this.query = parseQuery(rawQuery);
        Map<String, String> h = new LinkedHashMap<>();
        rawHeaders.forEach((k, v) -> { if (k != null && !v.isEmpty()) h.put(k.toLowerCase(), v.get(0)); });
        this.headers = Collections.unmodifiableMap(h);
        this.rawBody = rawBody == null ? "" : rawBody;
    }

    /** The JSON body as a map (empty when there is no body); a body that is not a JSON object is a 400. */
    public Map<String, Object> body() {
        if (body == null) {
            if (rawBody.isBlank()) {
                body = new LinkedHashMap<>();
            } else {
                try {
                    body = Json.parseObject(rawBody);
                } catch (IllegalArgumentException e) {
                    throw ApiError.badRequest("invalid_body", "The request body is not a JSON object: " + e.getMessage());
                }
            }
        }
        return body;
    }

    /** A string field of the body, or null when absent / null / blank. */
    public String str(String key) {
        Object v = body().get(key);
        if (v == null) return null;
        String s = v.toString().trim();
        return s.isEmpty() ? null : s;
    }

    /** A required string field of the body. */
    public String need(String key) {
        String s = str(key);
        if (s == null) throw ApiError.badRequest("invalid_body", "Missing field \"" + key + "\"");
        return s;
    }

    public String header(String name) { return headers.get(name.toLowerCase()); }

    /** The token of an "Authorization: Bearer ..." header, or null. */
    public String bearer() {
        String a = header("authorization");
        if (a == null) return null;
        a = a.trim();
        if (a.regionMatches(true, 0, "Bearer ", 0, 7)) a = a.substring(7).trim();
        return a.isEmpty() ? null : a;
    }

    /** The MFA token: any header whose name ends with "-mfa-token" (the client prefixes it with its vendor word). */
    public String mfaToken() {
        for (Map.Entry<String, String> e : headers.entrySet()) {
            if (e.getKey().endsWith("-mfa-token") || e.getKey().equals("mfa-token")) {
                String v = e.getValue().trim();
                return v.isEmpty() ? null : v;
            }
        }
        return null;
    }

    private static Map<String, String> parseQuery(String q) {
        Map<String, String> m = new LinkedHashMap<>();
        if (q == null || q.isEmpty()) return m;
        for (String part : q.split("&")) {
            if (part.isEmpty()) continue;
            int eq = part.indexOf('=');
            String k = eq < 0 ? part : part.substring(0, eq);
            String v = eq < 0 ? "" : part.substring(eq + 1);
            m.putIfAbsent(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return m;
    }
}
