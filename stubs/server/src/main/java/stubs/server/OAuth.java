// Part of a stand-in for the auth server, used by the tests and the example start.
package stubs.server;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * OAuth sign-in with PKCE, against provider pages that live on this server, ask nothing and redirect back.
 *
 * <p>Routes:
 * <ul>
 * <li>{@code POST oauth/init} {"provider", "redirect_url", "code_challenge", "state_code", "authorization_code"?}
 *     → {"auth_url"}: the provider page of this flow. Unknown providers are refused (400 invalid_provider).</li>
 * <li>{@code GET oauth/provider/{provider}/authorize?flow=ID[&subject=S&email=E&name=N]}: the provider page.
 *     It answers 302 to the app's redirect_url with the code and state query parameters the client waits for
 *     ({@link #CODE_PARAM}, {@link #STATE_PARAM}). Each flow's page can be opened once. The signed-in provider
 *     identity is the one set with {@link #identity}, else the query, else a fixed one per provider.</li>
 * <li>{@code POST oauth/authenticate} {"provider"?, "authorization_code", "code_verifier", "state_code"?} → the
 *     session answer; {@code POST oauth/link} (Bearer) the same body → user. The code is single use and expires;
 *     SHA-256(code_verifier) in base64url must equal the code_challenge given to init (S256). Checking the
 *     returned state against the one it sent is the client's job; a state_code sent here must match too.</li>
 * <li>{@code POST oauth/unlink} (Bearer) {"provider", "subject"} → user.</li>
 * </ul>
 *
 * <p>Linked accounts are the types the client decodes: google_oauth {subject, email, name}, discord_oauth
 * {subject, username, email}, telegram {telegram_user_id, first_name, last_name, username, photo_url}; all with
 * first/latest_verified_at. Twitter is in the client's provider list but it has no account type the client's user
 * decoder knows, so it is refused unless {@link #enableProvider} turns it on (as "twitter_oauth").
 */
public final class OAuth {
    /** The query parameters of the redirect back to the app, as the client reads them (the client's vendor word). */
    public static final String CODE_PARAM = "privy_oauth_code";
    public static final String STATE_PARAM = "privy_oauth_state";

    /** The provider identity that the provider page signs in. */
    public record Identity(String subject, String email, String name) {}

    private record Flow(String id, String provider, String redirectUrl, String challenge, String state, long expiresAt) {}

    private record Code(String code, String provider, String challenge, String state, Identity identity, long expiresAt) {}

    private final AuthServer server;
    private final Map<String, Flow> flows = new ConcurrentHashMap<>();
    private final Map<String, Code> codes = new ConcurrentHashMap<>();
    private final Map<String, Identity> identities = new ConcurrentHashMap<>();
    private final java.util.Set<String> providers = ConcurrentHashMap.newKeySet();
    private volatile String lastCode;
    private volatile String lastRedirect;
    volatile long ttlMillis = 10 * 60 * 1000L;

    OAuth(AuthServer server) {
        this.server = server;
        providers.addAll(List.of("google", "discord", "telegram"));
    }

    void routes(Router r) {
        r.post("oauth/init", this::init);
        r.get("oauth/provider/{provider}/authorize", this::providerPage);
        r.post("oauth/authenticate", this::authenticate);
        r.post("oauth/link", this::link);
        r.post("oauth/unlink", this::unlink);
    }

    // ---------------------------------------------------------------- settings and test access

    /** The identity the provider page of {@code provider} signs in next (and after), instead of the default. */
    public OAuth identity(String provider, String subject, String email, String name) {
        identities.put(providerName(provider), new Identity(subject, email, name));
        return this;
    }

    /** Turns on a provider the client knows but whose account it may not decode (twitter). */
    public OAuth enableProvider(String provider) {
        providers.add(providerName(provider));
        return this;
    }

    /** The last authorization code the provider pages issued, or null. */
    public String lastCode() { return lastCode; }

    /** The last redirect URL (back to the app) the provider pages answered with, or null. */
    public String lastRedirect() { return lastRedirect; }

    /** The provider word: lower case, without an "_oauth" suffix ("Google", "google_oauth" → "google"). */
    static String providerName(String p) {
        String s = p.trim().toLowerCase(Locale.ROOT);
        return s.endsWith("_oauth") ? s.substring(0, s.length() - 6) : s;
    }

    private String provider(Request r, boolean required) {
        String p = r.str("provider");
        if (p == null) p = r.str("o_auth_provider");
        if (p == null) p = r.str("oauth_provider");
        if (p == null) {
            if (required) throw ApiError.badRequest("invalid_body", "Missing field \"provider\"");
            return null;
        }
        String name = providerName(p);
        if (!providers.contains(name)) throw ApiError.badRequest("invalid_provider", "Unknown or disabled OAuth provider: " + p);
        return name;
    }

    // ---------------------------------------------------------------- routes

    private Object init(Request r) {
        String provider = provider(r, true);
        String redirect = r.need("redirect_url");
        String challenge = r.need("code_challenge");
        String state = r.need("state_code");
        if (!challenge.matches("[A-Za-z0-9_-]{43}=?")) {
            throw ApiError.badRequest("invalid_code_challenge", "code_challenge must be an S256 challenge (base64url of 32 bytes)");
        }
        Flow f = new Flow(Sessions.randomId("fl_", 16), provider, redirect, challenge.replace("=", ""), state,
                server.nowMillis() + ttlMillis);
        flows.put(f.id, f);
        String url = server.baseUrl() + "oauth/provider/" + provider + "/authorize?flow=" + enc(f.id);
        return Json.obj("auth_url", url);
    }

    private Object providerPage(Request r) {
        String id = r.query.get("flow");
        Flow f = id == null ? null : flows.remove(id);
        if (f == null || !f.provider.equals(r.params.get("provider"))) {
            return Router.Response.html(400, "<p>Unknown or used sign-in request.</p>");
        }
        if (server.nowMillis() > f.expiresAt) return Router.Response.html(400, "<p>The sign-in request has expired.</p>");
        Identity who = identities.get(f.provider);
        if (who == null && r.query.get("subject") != null) {
            who = new Identity(r.query.get("subject"), r.query.get("email"), r.query.get("name"));
        }
        if (who == null) {
            who = new Identity(f.provider + "-user-1", "user1@" + f.provider + ".example", "Stand-in " + f.provider + " user");
        }
        String code = Sessions.randomId("oc_", 24);
        codes.put(code, new Code(code, f.provider, f.challenge, f.state, who, server.nowMillis() + ttlMillis));
        lastCode = code;
        String sep = f.redirectUrl.contains("?") ? "&" : "?";
        String location = f.redirectUrl + sep + CODE_PARAM + "=" + enc(code) + "&" + STATE_PARAM + "=" + enc(f.state);
        lastRedirect = location;
        System.out.println("[server] oauth " + f.provider + " signed in " + who.subject + ", back to " + location);
        return Router.Response.redirect(location);
    }

    /** Checks and uses up the code: provider, expiry, PKCE S256 and (when sent) the state. */
    private Code exchange(Request r) {
        String provider = provider(r, false);
        String code = r.str("authorization_code");
        if (code == null) code = r.str("code");
        if (code == null) throw ApiError.badRequest("invalid_body", "Missing field \"authorization_code\"");
        String verifier = r.need("code_verifier");
        Code c = codes.remove(code);
        if (c == null) throw ApiError.badRequest("invalid_authorization_code", "The authorization code is unknown or was already used");
        if (server.nowMillis() > c.expiresAt) throw ApiError.badRequest("invalid_authorization_code", "The authorization code has expired");
        if (provider != null && !provider.equals(c.provider)) {
            throw ApiError.badRequest("invalid_authorization_code", "The code was issued for " + c.provider + ", not " + provider);
        }
        String want = WebAuthn.b64url(WebAuthn.sha256(verifier.getBytes(StandardCharsets.US_ASCII)));
        if (!want.equals(c.challenge)) throw ApiError.badRequest("invalid_code_verifier", "The code verifier does not match the code challenge");
        String state = r.str("state_code");
        if (state != null && !state.equals(c.state)) throw ApiError.badRequest("invalid_state", "The state does not match the sign-in request");
        return c;
    }

    private Object authenticate(Request r) {
        Code c = exchange(r);
        return server.sessions.signIn(server.users.findOrCreate(account(c.provider, c.identity)));
    }

    private Object link(Request r) {
        Users.User u = server.sessions.user(r);
        Code c = exchange(r);
        server.users.link(u, account(c.provider, c.identity), false);
        return server.users.toJson(u);
    }

    private Object unlink(Request r) {
        Users.User u = server.sessions.user(r);
        String provider = provider(r, true);
        String type = accountType(provider);
        server.users.unlink(u, type, r.str(Users.keyOf(type)) != null ? r.str(Users.keyOf(type)) : r.str("subject"));
        return server.users.toJson(u);
    }

    // ---------------------------------------------------------------- accounts

    static String accountType(String provider) {
        return provider.equals("telegram") ? "telegram" : provider + "_oauth";
    }

    /** The linked account of a provider identity, in the shape the client's account type reads. */
    Map<String, Object> account(String provider, Identity who) {
        long now = server.nowMillis() / 1000;
        Map<String, Object> m;
        switch (provider) {
            case "google" -> m = Json.obj("type", "google_oauth", "subject", who.subject(),
                    "email", who.email() == null ? who.subject() + "@google.example" : who.email(), "name", who.name());
            case "discord" -> m = Json.obj("type", "discord_oauth", "subject", who.subject(),
                    "username", who.name() == null ? who.subject() : who.name(), "email", who.email());
            case "telegram" -> m = Json.obj("type", "telegram", "telegram_user_id", who.subject(),
                    "first_name", who.name(), "last_name", null, "username", who.name(), "photo_url", null);
            default -> m = Json.obj("type", accountType(provider), "subject", who.subject(),
                    "username", who.name(), "name", who.name(), "email", who.email());
        }
        m.put("first_verified_at", now);
        m.put("latest_verified_at", now);
        return m;
    }

    private static String enc(String s) { return URLEncoder.encode(s, StandardCharsets.UTF_8); }
}
