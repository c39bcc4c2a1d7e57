// Part of a stand-in for the auth server, used by the tests and the example start.
package stubs.server;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Sessions and their tokens, plus the session routes:
 * <ul>
 * <li>the access token: an HS256 JWT {sid, sub = user id, iss, aud = app id, iat, exp}, sent back as
 *     "Authorization: Bearer ..."; refused (401) when its signature is wrong, it has expired, or its session has
 *     ended;</li>
 * <li>the refresh token: opaque, single use: {@code POST sessions {"refresh_token"}} rotates it and answers
 *     with a new pair; an unknown, used or revoked one is refused with 401;</li>
 * <li>the identity token: an HS256 JWT {sub, iss, aud, iat, exp}, informational.</li>
 * </ul>
 */
public final class Sessions {
    static final String ISSUER = "stand-in-auth";
    private static final SecureRandom RNG = new SecureRandom();

    /** A session; {@code refreshToken} changes on each refresh. */
    public static final class Session {
        public final String id;
        public final String userId;
        volatile String refreshToken;
        volatile long refreshExpiresAt;
        volatile boolean ended;

        Session(String id, String userId) {
            this.id = id;
            this.userId = userId;
        }
    }

    /** The tokens issued at sign-in or refresh. */
    public record Issued(Session session, String accessToken, String refreshToken, String identityToken) {}

    private final AuthServer server;
    private final byte[] secret = new byte[32];
    private final Map<String, Session> byId = new ConcurrentHashMap<>();
    private final Map<String, Session> byRefresh = new ConcurrentHashMap<>();

    Sessions(AuthServer server) {
        this.server = server;
        RNG.nextBytes(secret);
    }

    /** The HS256 key of access and identity tokens (so tests can check them). */
    public byte[] signingKey() { return secret.clone(); }

    void routes(Router r) {
        r.post("sessions", this::refreshRoute);
        r.post("sessions/logout", this::logoutRoute);
        r.get("users/me", this::meRoute);
        r.post("users/me", this::meRoute);
    }

    // ---------------------------------------------------------------- tokens

    /** Starts a session for the user. */
    public Issued start(Users.User u) {
        Session s = new Session(randomId("ses_", 16), u.id);
        byId.put(s.id, s);
        return rotate(s);
    }

    private synchronized Issued rotate(Session s) {
        if (s.refreshToken != null) byRefresh.remove(s.refreshToken);
        String refresh = randomId("rt_", 32);
        s.refreshToken = refresh;
        s.refreshExpiresAt = server.nowMillis() + server.refreshTokenTtl.toMillis();
        byRefresh.put(refresh, s);
        long now = server.nowMillis() / 1000;
        String access = Jwt.signHs256(Json.obj("sid", s.id, "sub", s.userId, "iss", ISSUER, "aud", server.appId(),
                "iat", now, "exp", now + server.accessTokenTtl.toSeconds()), secret);
        String identity = Jwt.signHs256(Json.obj("sub", s.userId, "iss", ISSUER, "aud", server.appId(),
                "iat", now, "exp", now + server.accessTokenTtl.toSeconds()), secret);
        return new Issued(s, access, refresh, identity);
    }

    /** Exchanges a refresh token for a new pair; 401 when it is unknown, already used, expired or revoked. */
    public synchronized Issued refresh(String refreshToken) {
        Session s = refreshToken == null ? null : byRefresh.get(refreshToken);
        if (s == null || s.ended) {
            throw ApiError.unauthorized("invalid_refresh_token", "The refresh token is not valid");
        }
        if (server.nowMillis() > s.refreshExpiresAt) {
            end(s);
            throw ApiError.unauthorized("invalid_refresh_token", "The refresh token has expired");
        }
        return rotate(s);
    }

    /** Ends a session: its refresh token stops working and its access tokens are refused. */
    public synchronized void end(Session s) {
        s.ended = true;
        if (s.refreshToken != null) byRefresh.remove(s.refreshToken);
        byId.remove(s.id);
    }

    /** Ends every session of a user. */
    public synchronized void endAll(String userId) {
        List<Session> all = new ArrayList<>(byId.values());
        for (Session s : all) if (s.userId.equals(userId)) end(s);
    }

    /** Ends the session that holds this refresh token, if any; returns whether one was found. */
    public synchronized boolean revokeRefreshToken(String refreshToken) {
        Session s = refreshToken == null ? null : byRefresh.get(refreshToken);
        if (s == null) return false;
        end(s);
        return true;
    }

    /** Checks an access token; returns its live session or throws 401. */
    public Session check(String accessToken) {
        if (accessToken == null) throw ApiError.unauthorized("missing_access_token", "An access token is required");
        Jwt.Decoded d = Jwt.verifyHs256(accessToken, secret);
        if (d == null) throw ApiError.unauthorized("invalid_access_token", "The access token is not valid");
        Long exp = d.num("exp");
        if (exp == null || server.nowMillis() / 1000 >= exp) {
            throw ApiError.unauthorized("invalid_access_token", "The access token has expired");
        }
        Session s = byId.get(String.valueOf(d.str("sid")));
        if (s == null || s.ended) throw ApiError.unauthorized("invalid_access_token", "The session has ended");
        return s;
    }

    /** The signed-in user of a call (Bearer token), or 401. */
    public Users.User user(Request r) {
        Session s = check(r.bearer());
        Users.User u = server.users.get(s.userId);
        if (u == null) throw ApiError.unauthorized("invalid_access_token", "The user no longer exists");
        return u;
    }

    /** The answer to a sign-in or refresh: {user, token, refresh_token, session_update_action, identity_token}. */
    public Map<String, Object> sessionResponse(Users.User u, Issued t, boolean newUser) {
        Map<String, Object> m = Json.obj("user", server.users.toJson(u), "token", t.accessToken(),
                "refresh_token", t.refreshToken(), "session_update_action", "set", "identity_token", t.identityToken());
        m.put("is_new_user", newUser);
        return m;
    }

    /** Signs the user in: a new session and the session answer. */
    public Map<String, Object> signIn(Users.Found f) {
        return sessionResponse(f.user(), start(f.user()), f.created());
    }

    // ---------------------------------------------------------------- routes

    private Object refreshRoute(Request r) {
        String rt = r.str("refresh_token");
        if (rt == null) throw ApiError.badRequest("invalid_body", "Missing field \"refresh_token\"");
        Issued t = refresh(rt);
        Users.User u = server.users.get(t.session().userId);
        if (u == null) {
            end(t.session());
            throw ApiError.unauthorized("invalid_refresh_token", "The user no longer exists");
        }
        return sessionResponse(u, t, false);
    }

    private Object logoutRoute(Request r) {
        if (!revokeRefreshToken(r.str("refresh_token"))) {
            // No (known) refresh token: end the session named by the access token, if it is still good.
            try {
                end(check(r.bearer()));
            } catch (ApiError ignored) {
                // nothing to end; logging out stays a success for the client
            }
        }
        return Json.obj();
    }

    private Object meRoute(Request r) {
        Users.User u = user(r);
        long now = server.nowMillis() / 1000;
        String identity = Jwt.signHs256(Json.obj("sub", u.id, "iss", ISSUER, "aud", server.appId(),
                "iat", now, "exp", now + server.accessTokenTtl.toSeconds()), secret);
        return Json.obj("user", server.users.toJson(u), "identity_token", identity);
    }

    static String randomId(String prefix, int bytes) {
        byte[] b = new byte[bytes];
        RNG.nextBytes(b);
        return prefix + Jwt.b64(b);
    }
}
