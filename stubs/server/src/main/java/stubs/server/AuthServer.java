// Part of a stand-in for the auth server, used by the tests and the example start.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.PublicKey;
import java.time.Duration;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicLong;

/**
 * A small working auth server on 127.0.0.1 for the client's REST calls. Everything is kept in memory.
 *
 * <p>The API root is {@link #baseUrl()} ("http://127.0.0.1:PORT/api/v1/", with the trailing "/" the client
 * needs); the same routes also answer without the "/api/v1" prefix. Bodies are JSON; refusals are
 * {@code {"code","message"}} with a 4xx status; no API call is ever answered with a redirect.
 *
 * <p>Route groups: {@link Logins} (email / SMS codes, custom token), {@link Sessions} (refresh, logout,
 * users/me), {@link Mfa} (SMS and TOTP MFA), {@link OAuth} (with its provider pages), {@link Passkeys} (passkey
 * sign-in and passkey MFA), {@link WalletLogins} (SIWE / SIWS), {@link UserSigners} (the user-signer key),
 * {@link Wallets} (the wallet API of server-held wallets) and the app config here. Other groups register on
 * {@link #router()} the same way.
 */
public final class AuthServer {
    public static final String API_PREFIX = "api/v1";
    /** The request header in which the client reports its version. */
    public static final String CLIENT_VERSION_HEADER = "client-version";
    /** The wallet_config key that says where new embedded wallets are kept, and its two values. */
    public static final String WALLET_TYPE = "wallet_type";
    public static final String WALLETS_ON_PAGE = "on_device";
    public static final String WALLETS_ON_SERVER = "tee";

    final Router router = new Router();
    final Users users;
    final Otp otp;
    final Sessions sessions;
    final Mfa mfa;
    final Logins logins;
    final OAuth oauth;
    final Passkeys passkeys;
    final WalletLogins walletLogins;
    final UserSigners userSigners;
    final Wallets wallets;

    private final AtomicLong clockOffset = new AtomicLong();
    volatile Duration accessTokenTtl = Duration.ofHours(1);
    volatile Duration refreshTokenTtl = Duration.ofDays(30);
    volatile Duration mfaTokenTtl = Duration.ofMinutes(10);
    private volatile String appId = "stand-in-app";
    private volatile String appName = "Stand-in App";
    private volatile Object customAuthKey;
    private volatile Map<String, Object> appConfig;
    private volatile boolean logRequests = true;
    /** The client version of the last request that reported one (its client-version header), or null. */
    private volatile String clientVersion;

    private HttpServer http;
    private ExecutorService pool;

    private AuthServer() {
        users = new Users(this::nowMillis);
        otp = new Otp(this::nowMillis);
        sessions = new Sessions(this);
        mfa = new Mfa(this);
        logins = new Logins(this);
        oauth = new OAuth(this);
        passkeys = new Passkeys(this);
        walletLogins = new WalletLogins(this);
        userSigners = new UserSigners(this);
        wallets = new Wallets(this);
        appConfig = Json.obj("wallet_config", Json.obj("create_on_login", "off", WALLET_TYPE, WALLETS_ON_PAGE));

        router.get("", r -> Json.obj("routes", router.describe()));
        router.get("app_config", r -> appConfigJson());
        logins.routes(router);
        sessions.routes(router);
        mfa.routes(router);
        oauth.routes(router);
        passkeys.routes(router);
        walletLogins.routes(router);
        userSigners.routes(router);
        wallets.routes(router);
    }

    // ---------------------------------------------------------------- lifecycle

    /** Starts a server on 127.0.0.1; port 0 picks a free port. */
    public static AuthServer start(int port) throws IOException {
        AuthServer s = new AuthServer();
        s.listen(port);
        return s;
    }

    private void listen(int port) throws IOException {
        AtomicInteger n = new AtomicInteger();
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "auth-server-" + n.incrementAndGet());
            t.setDaemon(true);
            return t;
        });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(pool);
        http.start();
    }

    public int port() { return http.getAddress().getPort(); }

    /** The API root the client is pointed at, ending with "/". */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/" + API_PREFIX + "/"; }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    /** The route table, for groups added later. */
    public Router router() { return router; }

    // ---------------------------------------------------------------- settings

    public AuthServer appId(String id) { appId = id; return this; }

    public String appId() { return appId; }

    public AuthServer appName(String name) { appName = name; return this; }

    public String appName() { return appName; }

    /** The key custom-auth tokens are checked with: HS256 secret (byte[] or String) or an RSA / EC P-256 public key. */
    public AuthServer customAuthKey(Object key) {
        if (key instanceof String s) key = s.getBytes(StandardCharsets.UTF_8);
        if (key != null && !(key instanceof byte[]) && !(key instanceof PublicKey)) {
            throw new IllegalArgumentException("byte[], String or PublicKey expected");
        }
        customAuthKey = key;
        return this;
    }

    Object customAuthKey() { return customAuthKey; }

    public AuthServer accessTokenTtl(Duration d) { accessTokenTtl = d; return this; }

    public AuthServer refreshTokenTtl(Duration d) { refreshTokenTtl = d; return this; }

    public AuthServer mfaTokenTtl(Duration d) { mfaTokenTtl = d; return this; }

    public AuthServer codeTtl(Duration d) { otp.ttlMillis = d.toMillis(); return this; }

    public AuthServer logRequests(boolean on) { logRequests = on; return this; }

    /** The client version that requests last reported, or null when none did. */
    public String clientVersion() { return clientVersion; }

    /** Replaces the app config object served at GET app_config (its "wallet_config" is what the client reads). */
    public AuthServer appConfig(Map<String, Object> config) { appConfig = new LinkedHashMap<>(config); return this; }

    /**
     * Where the app's new embedded wallets are kept: on the server (wallet_config.wallet_type "tee", the wallet
     * API of {@link Wallets}) or, by default, in the wallet page (wallet_config.wallet_type "on_device").
     */
    public AuthServer walletsOnServer(boolean onServer) {
        Map<String, Object> c = new LinkedHashMap<>(appConfig);
        Map<String, Object> wc = new LinkedHashMap<>();
        if (c.get("wallet_config") instanceof Map<?, ?> old) old.forEach((k, v) -> wc.put(String.valueOf(k), v));
        wc.put(WALLET_TYPE, onServer ? WALLETS_ON_SERVER : WALLETS_ON_PAGE);
        c.put("wallet_config", wc);
        appConfig = c;
        return this;
    }

    public boolean walletsOnServer() {
        return appConfig.get("wallet_config") instanceof Map<?, ?> wc && WALLETS_ON_SERVER.equals(wc.get(WALLET_TYPE));
    }

    /** The JSON-RPC node server-held wallets broadcast to (eth_sendRawTransaction, sendTransaction); null: record only. */
    public AuthServer chainRpcUrl(String url) { wallets.chainRpcUrl = url; return this; }

    /** How long a user-signer key handed out by user_signer/key lasts (default one hour). */
    public AuthServer userSignerKeyTtl(Duration d) { userSigners.ttl = d; return this; }

    /** Whether wallet-API calls must carry a good authorization-signature (default true). */
    public AuthServer requireAuthorizationSignature(boolean on) { wallets.requireSignature = on; return this; }

    private Object appConfigJson() {
        Map<String, Object> m = Json.obj("id", appId, "name", appName);
        m.putAll(appConfig);
        return m;
    }

    // ---------------------------------------------------------------- clock and test access

    /** The server's clock: the system time plus what {@link #advanceClock} added. */
    public long nowMillis() { return System.currentTimeMillis() + clockOffset.get(); }

    /** Moves the server's clock forward (token and code expiry, TOTP steps). */
    public void advanceClock(Duration d) { clockOffset.addAndGet(d.toMillis()); }

    /** The last one-time code sent to an email address or phone number (login or SMS MFA), or null. */
    public String lastCode(String address) {
        return otp.lastCode(address.contains("@") ? Users.normalizeEmail(address) : Users.normalizePhone(address));
    }

    /** The id of the user with this email address, phone number or custom-auth user id, or null. */
    public String userId(String addressOrCustomId) {
        Users.User u = users.findByAccount("email", Users.normalizeEmail(addressOrCustomId));
        if (u == null) u = users.findByAccount("phone", Users.normalizePhone(addressOrCustomId));
        if (u == null) u = users.findByAccount("custom_auth", addressOrCustomId);
        return u == null ? null : u.id;
    }

    /** The user as the client receives it, or null. */
    public Map<String, Object> userJson(String userId) {
        Users.User u = users.get(userId);
        return u == null ? null : users.toJson(u);
    }

    /** The TOTP secret of the user (enrolled, or handed out by mfa/totp/init), or null. */
    public String totpSecret(String userId) { return mfa.totpSecretOf(userId); }

    /** The current TOTP code of the user by the server's clock, or null. */
    public String totpCode(String userId) {
        String s = totpSecret(userId);
        return s == null ? null : Totp.code(s, nowMillis());
    }

    public Users users() { return users; }

    public Sessions sessions() { return sessions; }

    public Mfa mfa() { return mfa; }

    public OAuth oauth() { return oauth; }

    public Passkeys passkeys() { return passkeys; }

    public WalletLogins walletLogins() { return walletLogins; }

    public UserSigners userSigners() { return userSigners; }

    public Wallets wallets() { return wallets; }

    /** The last authorization code an OAuth provider page issued, or null. */
    public String lastOAuthCode() { return oauth.lastCode(); }

    /** The last nonce of siwe/init ("siwe") or siws/init ("siws"), or null. */
    public String lastNonce(String kind) { return walletLogins.lastNonce(kind); }

    /** The passkey credentials stored for a user (all users when null). */
    public java.util.List<Passkeys.Credential> passkeyCredentials(String userId) { return passkeys.credentials(userId); }

    /** The rp id passkey options use when a call names no relying party (default "localhost"). */
    public AuthServer passkeyRpId(String rpId) { passkeys.defaultRpId(rpId); return this; }

    /** The id of the user that has a linked account of this type whose key field is {@code value}, or null. */
    public String userIdByAccount(String type, String value) {
        Users.User u = users.findByAccount(type, value);
        return u == null ? null : u.id;
    }

    // ---------------------------------------------------------------- dispatch

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        String rawPath = ex.getRequestURI().getRawPath();
        String path = rawPath.startsWith("/") ? rawPath.substring(1) : rawPath;
        if (path.equals(API_PREFIX) || path.startsWith(API_PREFIX + "/")) path = path.substring(API_PREFIX.length());
        while (path.startsWith("/")) path = path.substring(1);
        String version = ex.getRequestHeaders().getFirst(CLIENT_VERSION_HEADER);
        if (version != null && !version.equals(clientVersion)) {
            clientVersion = version;
            if (logRequests) System.out.println("[server] client version " + version);
        }
        Router.Response resp;
        try (InputStream in = ex.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            resp = handle(method, path, ex, body);
        } catch (RuntimeException e) {
            resp = Router.Response.json(500, Json.obj("code", "internal_error", "message", String.valueOf(e)));
        }
        if (logRequests) System.out.println("[server] " + method + " " + rawPath + " -> " + resp.status());
        resp.headers().forEach((k, v) -> ex.getResponseHeaders().set(k, v));
        ex.getResponseHeaders().set("Content-Type", resp.contentType());
        byte[] b = resp.body();
        ex.sendResponseHeaders(resp.status(), b.length == 0 ? -1 : b.length);
        if (b.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(b);
            }
        }
        ex.close();
    }

    private Router.Response handle(String method, String path, HttpExchange ex, String body) {
        Router.Match m = router.find(method, path);
        if (m.handler() == null) {
            ApiError e = m.pathKnown()
                    ? new ApiError(405, "method_not_allowed", method + " is not served at " + path)
                    : ApiError.notFound("not_found", "No route " + method + " " + path);
            return Router.Response.json(e.status, e.body());
        }
        String target = ex.getRequestURI().getRawPath()
                + (ex.getRequestURI().getRawQuery() == null ? "" : "?" + ex.getRequestURI().getRawQuery());
        Request r = new Request(method, path, target, m.params(),
                ex.getRequestURI().getRawQuery(), ex.getRequestHeaders(), body);
        try {
            Object out = m.handler().handle(r);
            return out instanceof Router.Response resp ? resp : Router.Response.json(200, out);
        } catch (ApiError e) {
            if (logRequests) System.out.println("[server] refused " + method + " " + r.path + ": " + e.code + " (" + e.getMessage() + ")");
            return Router.Response.json(e.status, e.body());
        } catch (Exception e) {
            e.printStackTrace();
            return Router.Response.json(500, Json.obj("code", "internal_error", "message", String.valueOf(e)));
        }
    }

    // ---------------------------------------------------------------- main

    /**
     * Starts a server for a person to use: {@code [port] [--app-id=ID] [--custom-auth-secret=S]
     * [--wallets=server|page] [--chain-rpc=URL]}; port 0 or none picks a free port. Prints the API root; codes
     * appear in the log as they are sent.
     */
    public static void main(String[] args) throws Exception {
        int port = 0;
        String appId = null;
        String customSecret = null;
        String walletsAt = null;
        String chainRpc = null;
        for (String a : args) {
            if (a.startsWith("--app-id=")) appId = a.substring(9);
            else if (a.startsWith("--wallets=")) walletsAt = a.substring(10);
            else if (a.startsWith("--chain-rpc=")) chainRpc = a.substring(12);
            else if (a.startsWith("--custom-auth-secret=")) customSecret = a.substring(21);
            else port = Integer.parseInt(a);
        }
        AuthServer s = start(port);
        if (appId != null) s.appId(appId);
        if (customSecret != null) s.customAuthKey(customSecret);
        if (walletsAt != null) {
            if (!walletsAt.equals("server") && !walletsAt.equals("page")) throw new IllegalArgumentException("--wallets=server or --wallets=page");
            s.walletsOnServer(walletsAt.equals("server"));
        }
        if (chainRpc != null) s.chainRpcUrl(chainRpc);
        System.out.println("[server] auth server at " + s.baseUrl());
        CountDownLatch done = new CountDownLatch(1);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            s.stop();
            done.countDown();
        }));
        done.await();
    }
}
