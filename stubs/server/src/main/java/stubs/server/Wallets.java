// Part of a stand-in for the auth server, used by the tests and the example start.
package stubs.server;

import java.math.BigInteger;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import stubs.walletpage.Codec;
import stubs.walletpage.Eip712;
import stubs.walletpage.EthCrypto;
import stubs.walletpage.EthTx;
import stubs.walletpage.SolTx;

/**
 * The wallet API for wallets whose keys the server holds (TEE wallets): one Ethereum (secp256k1) and one Solana
 * (Ed25519) wallet per user, made on request and linked to the user as a wallet account.
 *
 * <p>Routes (all with the Bearer access token):
 * <ul>
 * <li>{@code POST wallets} {"chain_type": "ethereum"|"solana", "chain_id"?} → the wallet object; the user's wallet
 *     of that chain when there is one already. {@code GET wallets/{walletId}} → the wallet object.</li>
 * <li>{@code POST wallets/{walletId}/rpc} {"method", "params", "caip2"?} → {"method", "data"}: personal_sign
 *     {data, encoding HEX|UTF8} → {signature}; secp256k1_sign {hash} → {signature}; eth_signTypedData_v4
 *     {typed_data} → {signature} (0x r||s||v, v 27/28); eth_signTransaction {transaction} → {signed_transaction};
 *     eth_sendTransaction {transaction} + caip2 "eip155:N" → {transaction_id, hash, caip2}; Solana signMessage
 *     {message b64} → {signature b64}; signTransaction {transaction b64} → {signed_transaction b64};
 *     signAndSendTransaction {transaction b64} + caip2 → {hash (base58 signature), transaction_id}.</li>
 * <li>{@code PATCH wallets/{walletId}} {"additional_signers": [{signer_id, override_policy_ids?}]} (replaces the
 *     list; [] clears it) or {"remove_signers": [{signer_id}]} (404 for a signer the wallet does not have) → the
 *     wallet object.</li>
 * </ul>
 * Every call but create and get must carry "authorization-signature": base64 DER ECDSA P-256 over the canonical
 * JSON (keys sorted at every level, no spaces) of {version: 1, url: the URL called, method, headers: {"app-id"},
 * body}, made with one of the user's unexpired user-signer keys ({@link UserSigners}); else 401.
 *
 * <p>{@code POST embedded_wallets/rpc} {app_id, method, params} (no token): public wallet reads, "wallets_list"
 * {user_id} / [user_id] → {"method","result":[wallet...]} and "wallet_get" {wallet_id|address} / [id or address].
 *
 * <p>Linked account: {"type":"wallet","id","address","chain_id" ("1" style decimal for Ethereum, the mainnet
 * CAIP-2 for Solana),"chain_type","wallet_client_type":"embedded","connector_type":"embedded",
 * "recovery_method":"tee","wallet_index":0,"imported":false,"first_verified_at","latest_verified_at"}.
 * Broadcasts go to {@link #chainRpcUrl} (a JSON-RPC node such as the page's stand-in node) when one is set;
 * otherwise the signed transaction is only recorded.
 */
public final class Wallets {
    public static final String SOLANA_MAINNET = "solana:5eykt4UsFv8P8NJdTREpY1vzqKqZKvdp";
    public static final String TEE_RECOVERY_METHOD = "tee";
    public static final String EMBEDDED = "embedded";

    private static final SecureRandom RNG = new SecureRandom();

    /** One wallet the server holds. Signers and nonces change under the store's lock. */
    public static final class Wallet {
        public final String id;
        public final String userId;
        public final String chainType;
        public final String chainId;
        public final String address;
        public final long createdAt;
        final BigInteger ethKey;
        final byte[] solSeed;
        final List<Map<String, Object>> signers = new ArrayList<>();
        final Map<BigInteger, BigInteger> nonces = new LinkedHashMap<>();
        /** Raw signed transactions sent, by hash. */
        public final Map<String, byte[]> sent = new java.util.concurrent.ConcurrentHashMap<>();

        Wallet(String id, String userId, String chainType, String chainId, long createdAt) {
            this.id = id;
            this.userId = userId;
            this.chainType = chainType;
            this.chainId = chainId;
            this.createdAt = createdAt;
            if (chainType.equals("ethereum")) {
                BigInteger k;
                do {
                    k = new BigInteger(256, RNG);
                } while (k.signum() == 0 || k.compareTo(EthCrypto.N) >= 0);
                ethKey = k;
                solSeed = null;
                address = EthCrypto.address(EthCrypto.publicKey(k));
            } else {
                ethKey = null;
                solSeed = new byte[32];
                RNG.nextBytes(solSeed);
                address = Codec.b58(SolTx.publicKey(solSeed));
            }
        }

        public String publicKey() {
            return ethKey != null ? Codec.hex0x(EthCrypto.publicKey(ethKey)) : address;
        }
    }

    private final AuthServer server;
    private final Map<String, Wallet> byId = new LinkedHashMap<>();
    private final HttpClient http = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(5)).build();
    volatile String chainRpcUrl;
    volatile boolean requireSignature = true;

    Wallets(AuthServer server) {
        this.server = server;
    }

    void routes(Router r) {
        r.post("wallets", this::createRoute);
        r.get("wallets/{walletId}", this::getRoute);
        r.add("PATCH", "wallets/{walletId}", this::patchRoute);
        r.post("wallets/{walletId}/rpc", this::rpcRoute);
        r.post("embedded_wallets/rpc", this::embeddedRpcRoute);
    }

    // ---------------------------------------------------------------- store

    public synchronized Wallet get(String walletId) { return byId.get(walletId); }

    /** The user's wallets, in creation order. */
    public synchronized List<Wallet> wallets(String userId) {
        List<Wallet> out = new ArrayList<>();
        for (Wallet w : byId.values()) if (w.userId.equals(userId)) out.add(w);
        return out;
    }

    /** The user's wallet of this chain type ("ethereum" / "solana"), made and linked now when there is none. */
    public synchronized Wallet create(Users.User u, String chainType, String chainId) {
        for (Wallet w : byId.values()) if (w.userId.equals(u.id) && w.chainType.equals(chainType)) return w;
        Wallet w = new Wallet(newId(), u.id, chainType, chainId, server.nowMillis());
        byId.put(w.id, w);
        long now = server.nowMillis() / 1000;
        server.users.link(u, Json.obj("type", "wallet", "id", w.id, "address", w.address, "chain_id", w.chainId,
                "chain_type", chainType, "wallet_client_type", EMBEDDED, "connector_type", EMBEDDED,
                "recovery_method", TEE_RECOVERY_METHOD, "wallet_index", 0, "imported", false,
                "first_verified_at", now, "latest_verified_at", now), false);
        return w;
    }

    /** The wallet as the API answers it. */
    public synchronized Map<String, Object> toJson(Wallet w) {
        List<Object> signers = new ArrayList<>();
        for (Map<String, Object> s : w.signers) signers.add(new LinkedHashMap<>(s));
        return Json.obj("id", w.id, "address", w.address, "chain_type", w.chainType, "chain_id", w.chainId,
                "public_key", w.publicKey(), "owner_id", w.userId, "created_at", w.createdAt,
                "policy_ids", List.of(), "additional_signers", signers);
    }

    /** The wallet's additional signers' ids. */
    public synchronized List<String> signerIds(String walletId) {
        List<String> out = new ArrayList<>();
        Wallet w = byId.get(walletId);
        if (w != null) for (Map<String, Object> s : w.signers) out.add((String) s.get("signer_id"));
        return out;
    }

    private static String newId() {
        String alphabet = "abcdefghijklmnopqrstuvwxyz0123456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < 24; i++) sb.append(alphabet.charAt(RNG.nextInt(alphabet.length())));
        return sb.toString();
    }

    // ---------------------------------------------------------------- routes

    private Object createRoute(Request r) {
        Users.User u = server.sessions.user(r);
        String chainType = r.str("chain_type");
        if (chainType == null) throw ApiError.badRequest("invalid_body", "Missing field \"chain_type\"");
        chainType = chainType.toLowerCase(Locale.ROOT);
        String chainId;
        if (chainType.equals("ethereum")) {
            String given = r.str("chain_id");
            BigInteger n = BigInteger.ONE;
            if (given != null) {
                try {
                    n = stubs.walletpage.Json.bigInt(given.startsWith("eip155:") ? given.substring(7) : given);
                } catch (RuntimeException e) {
                    throw ApiError.badRequest("invalid_chain_id", "Not an Ethereum chain id: " + given);
                }
            }
            chainId = n.toString();
        } else if (chainType.equals("solana")) {
            chainId = r.str("chain_id") != null && r.str("chain_id").startsWith("solana:") ? r.str("chain_id") : SOLANA_MAINNET;
        } else {
            throw ApiError.badRequest("invalid_chain_type", "chain_type must be \"ethereum\" or \"solana\"");
        }
        return toJson(create(u, chainType, chainId));
    }

    private Object getRoute(Request r) {
        return toJson(owned(server.sessions.user(r), r.params.get("walletId")));
    }

    private Object patchRoute(Request r) {
        Users.User u = server.sessions.user(r);
        Wallet w = owned(u, r.params.get("walletId"));
        checkSignature(r, u);
        Map<String, Object> body = r.body();
        synchronized (this) {
            if (body.containsKey("additional_signers")) {
                if (!(body.get("additional_signers") instanceof List<?> list)) {
                    throw ApiError.badRequest("invalid_body", "additional_signers must be a list");
                }
                Map<String, Map<String, Object>> next = new LinkedHashMap<>();
                for (Object o : list) {
                    Map<String, Object> s = signer(o);
                    Object policies = s.get("override_policy_ids");
                    if (policies != null && !(policies instanceof List)) {
                        throw ApiError.badRequest("invalid_body", "override_policy_ids must be a list");
                    }
                    next.put((String) s.get("signer_id"), Json.obj("signer_id", s.get("signer_id"),
                            "override_policy_ids", policies == null ? List.of() : policies));
                }
                w.signers.clear();
                w.signers.addAll(next.values());
            } else if (body.containsKey("remove_signers")) {
                if (!(body.get("remove_signers") instanceof List<?> list)) {
                    throw ApiError.badRequest("invalid_body", "remove_signers must be a list");
                }
                List<String> ids = new ArrayList<>();
                for (Object o : list) ids.add((String) signer(o).get("signer_id"));
                for (String id : ids) {
                    if (w.signers.stream().noneMatch(s -> id.equals(s.get("signer_id")))) {
                        throw ApiError.notFound("signer_not_found", "The wallet has no signer " + id);
                    }
                }
                w.signers.removeIf(s -> ids.contains(s.get("signer_id")));
            } else {
                throw ApiError.badRequest("invalid_body", "Expected \"additional_signers\" or \"remove_signers\"");
            }
        }
        return toJson(w);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> signer(Object o) {
        Map<String, Object> s = o instanceof String id ? Json.obj("signer_id", id)
                : o instanceof Map<?, ?> m ? (Map<String, Object>) m : null;
        if (s == null || !(s.get("signer_id") instanceof String id) || id.isBlank()) {
            throw ApiError.badRequest("invalid_body", "Each signer needs a \"signer_id\"");
        }
        return s;
    }

    private Object rpcRoute(Request r) throws Exception {
        Users.User u = server.sessions.user(r);
        Wallet w = owned(u, r.params.get("walletId"));
        checkSignature(r, u);
        String method = r.need("method");
        Map<String, Object> params = r.body().get("params") instanceof Map<?, ?> m ? cast(m) : new LinkedHashMap<>();
        String caip2 = r.str("caip2");
        boolean eth = w.chainType.equals("ethereum");
        boolean ethMethod = method.startsWith("eth_") || method.equals("personal_sign") || method.equals("secp256k1_sign");
        if (eth != ethMethod) {
            throw ApiError.badRequest("unsupported_method", method + " is not a method of " + w.chainType + " wallets");
        }
        Map<String, Object> data = eth ? ethereum(w, method, params, caip2) : solana(w, method, params, caip2);
        return Json.obj("method", method, "data", data);
    }

    private Object embeddedRpcRoute(Request r) {
        String appId = r.str("app_id");
        if (appId != null && !appId.equals(server.appId())) throw ApiError.badRequest("invalid_app_id", "Unknown app " + appId);
        String method = r.need("method");
        Object params = r.body().get("params");
        String arg = params instanceof List<?> l && !l.isEmpty() ? String.valueOf(l.get(0))
                : params instanceof Map<?, ?> m ? firstString(m, "user_id", "wallet_id", "address") : null;
        switch (method) {
            case "wallets_list" -> {
                if (arg == null) throw ApiError.badRequest("invalid_params", "wallets_list needs a user_id");
                List<Object> out = new ArrayList<>();
                for (Wallet w : wallets(arg)) out.add(toJson(w));
                return Json.obj("method", method, "result", out);
            }
            case "wallet_get" -> {
                if (arg == null) throw ApiError.badRequest("invalid_params", "wallet_get needs a wallet_id or address");
                Wallet hit = get(arg);
                if (hit == null) {
                    synchronized (this) {
                        for (Wallet w : byId.values()) if (w.address.equalsIgnoreCase(arg)) hit = w;
                    }
                }
                if (hit == null) throw ApiError.notFound("wallet_not_found", "No wallet " + arg);
                return Json.obj("method", method, "result", toJson(hit));
            }
            default -> throw ApiError.badRequest("unsupported_method", "Unsupported method " + method);
        }
    }

    private static String firstString(Map<?, ?> m, String... keys) {
        for (String k : keys) if (m.get(k) instanceof String s && !s.isBlank()) return s;
        return null;
    }

    // ---------------------------------------------------------------- checks

    private Wallet owned(Users.User u, String walletId) {
        Wallet w = get(walletId);
        if (w == null || !w.userId.equals(u.id)) throw ApiError.notFound("wallet_not_found", "No wallet " + walletId + " for this user");
        return w;
    }

    /** Checks the authorization-signature header against the user's user-signer keys; 401 when it is missing or wrong. */
    void checkSignature(Request r, Users.User u) {
        if (!requireSignature) return;
        String header = r.header("authorization-signature");
        if (header == null || header.isBlank()) {
            throw ApiError.unauthorized("missing_authorization_signature", "The request needs an authorization-signature header");
        }
        byte[] sig;
        try {
            sig = Base64.getDecoder().decode(header.trim());
        } catch (IllegalArgumentException e) {
            throw ApiError.unauthorized("invalid_authorization_signature", "authorization-signature is not base64");
        }
        Map<String, Object> headers = new TreeMap<>();
        if (r.header("app-id") != null) headers.put("app-id", r.header("app-id"));
        Object body;
        try {
            body = r.rawBody.isBlank() ? Json.obj() : Canonical.parse(r.rawBody);
        } catch (IllegalArgumentException e) {
            throw ApiError.badRequest("invalid_body", "The request body is not JSON: " + e.getMessage());
        }
        List<String> urls = new ArrayList<>();
        if (r.header("host") != null) urls.add("http://" + r.header("host") + r.target);
        urls.add("http://127.0.0.1:" + server.port() + r.target);
        for (String url : urls) {
            Map<String, Object> payload = Json.obj("body", body, "headers", headers, "method", r.method, "url", url,
                    "version", new Canonical.Num("1"));
            byte[] bytes = Canonical.write(payload).getBytes(StandardCharsets.UTF_8);
            if (server.userSigners.verify(u.id, bytes, sig)) return;
        }
        throw ApiError.unauthorized("invalid_authorization_signature",
                "The authorization signature does not match the request or was not made with a current user-signer key");
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> cast(Map<?, ?> m) { return (Map<String, Object>) m; }

    // ---------------------------------------------------------------- Ethereum

    private Map<String, Object> ethereum(Wallet w, String method, Map<String, Object> p, String caip2) throws Exception {
        switch (method) {
            case "personal_sign" -> {
                String data = need(p, "data");
                String enc = p.get("encoding") == null ? "UTF8" : String.valueOf(p.get("encoding")).toUpperCase(Locale.ROOT).replace("-", "");
                byte[] msg = switch (enc) {
                    case "HEX" -> unhex(data);
                    case "UTF8" -> data.getBytes(StandardCharsets.UTF_8);
                    default -> throw ApiError.badRequest("invalid_params", "encoding must be HEX or UTF8");
                };
                return Json.obj("signature", Codec.hex0x(EthCrypto.sign(EthCrypto.personalHash(msg), w.ethKey).rsv(27)));
            }
            case "secp256k1_sign" -> {
                byte[] hash = unhex(need(p, "hash"));
                if (hash.length != 32) throw ApiError.badRequest("invalid_params", "secp256k1_sign needs a 32-byte hash");
                return Json.obj("signature", Codec.hex0x(EthCrypto.sign(hash, w.ethKey).rsv(27)));
            }
            case "eth_signTypedData_v4" -> {
                if (!(p.get("typed_data") instanceof Map<?, ?> td)) throw ApiError.badRequest("invalid_params", "Missing \"typed_data\"");
                byte[] hash;
                try {
                    hash = Eip712.hash(cast(td));
                } catch (RuntimeException e) {
                    throw ApiError.badRequest("invalid_params", "Bad typed data: " + e.getMessage());
                }
                return Json.obj("signature", Codec.hex0x(EthCrypto.sign(hash, w.ethKey).rsv(27)));
            }
            case "eth_signTransaction" -> {
                EthTx tx = transaction(w, p, new BigInteger(w.chainId));
                return Json.obj("signed_transaction", Codec.hex0x(tx.sign(w.ethKey)));
            }
            case "eth_sendTransaction" -> {
                if (caip2 == null || !caip2.matches("eip155:\\d+")) {
                    throw ApiError.badRequest("invalid_caip2", "eth_sendTransaction needs caip2 \"eip155:<chain id>\"");
                }
                BigInteger chain = new BigInteger(caip2.substring(7));
                EthTx tx = transaction(w, p, chain);
                if (!tx.chainId.equals(chain)) throw ApiError.badRequest("invalid_params", "The transaction's chainId is not " + caip2);
                byte[] raw = tx.sign(w.ethKey);
                String hash = Codec.hex0x(EthCrypto.keccak(raw));
                String url = chainRpcUrl;
                if (url != null) {
                    Object got = jsonRpc(url, "eth_sendRawTransaction", List.of(Codec.hex0x(raw)));
                    if (got instanceof String s) hash = s;
                }
                w.sent.put(hash, raw);
                return Json.obj("transaction_id", "tx_" + newId(), "hash", hash, "caip2", caip2);
            }
            default -> throw ApiError.badRequest("unsupported_method", "Unsupported Ethereum method " + method);
        }
    }

    private EthTx transaction(Wallet w, Map<String, Object> p, BigInteger defaultChain) {
        if (!(p.get("transaction") instanceof Map<?, ?> t)) throw ApiError.badRequest("invalid_params", "Missing \"transaction\"");
        EthTx tx;
        try {
            tx = EthTx.fromJson(cast(t), defaultChain);
        } catch (RuntimeException e) {
            throw ApiError.badRequest("invalid_params", "Bad transaction: " + e.getMessage());
        }
        if (tx.from != null && !tx.from.isBlank() && !EthCrypto.sameAddress(tx.from, w.address)) {
            throw ApiError.badRequest("invalid_params", "The transaction is from " + tx.from + ", not this wallet");
        }
        synchronized (this) {
            BigInteger next = w.nonces.getOrDefault(tx.chainId, BigInteger.ZERO);
            if (t.get("nonce") == null) tx.nonce = next;
            w.nonces.put(tx.chainId, tx.nonce.add(BigInteger.ONE).max(next));
        }
        return tx;
    }

    // ---------------------------------------------------------------- Solana

    private Map<String, Object> solana(Wallet w, String method, Map<String, Object> p, String caip2) throws Exception {
        switch (method) {
            case "signMessage" -> {
                byte[] msg = b64(need(p, "message"), "message");
                if (msg.length == 0) throw ApiError.badRequest("invalid_params", "signMessage needs a non-empty message");
                return Json.obj("signature", Base64.getEncoder().encodeToString(SolTx.sign(w.solSeed, msg)));
            }
            case "signTransaction" -> {
                SolTx tx = signSolana(w, b64(need(p, "transaction"), "transaction"));
                return Json.obj("signed_transaction", Base64.getEncoder().encodeToString(tx.serialize()));
            }
            case "signAndSendTransaction" -> {
                if (caip2 == null || !caip2.startsWith("solana:")) {
                    throw ApiError.badRequest("invalid_caip2", "signAndSendTransaction needs a \"solana:...\" caip2");
                }
                SolTx tx = signSolana(w, b64(need(p, "transaction"), "transaction"));
                String why = tx.verifyAll();
                if (why != null) throw ApiError.badRequest("transaction_not_fully_signed", why);
                byte[] raw = tx.serialize();
                String hash = Codec.b58(tx.signatures[0]);
                String url = chainRpcUrl;
                if (url != null) {
                    Object got = jsonRpc(url, "sendTransaction", List.of(Base64.getEncoder().encodeToString(raw), Json.obj("encoding", "base64")));
                    if (got instanceof String s) hash = s;
                }
                w.sent.put(hash, raw);
                return Json.obj("hash", hash, "transaction_id", "tx_" + newId(), "caip2", caip2);
            }
            default -> throw ApiError.badRequest("unsupported_method", "Unsupported Solana method " + method);
        }
    }

    private static SolTx signSolana(Wallet w, byte[] bytes) {
        SolTx tx;
        try {
            tx = SolTx.parseTransactionOrMessage(bytes);
        } catch (RuntimeException e) {
            throw ApiError.badRequest("invalid_params", "Not a Solana transaction: " + e.getMessage());
        }
        int slot = tx.signerIndex(SolTx.publicKey(w.solSeed));
        if (slot < 0) throw ApiError.badRequest("invalid_params", "This wallet is not a signer of the transaction");
        tx.signatures[slot] = SolTx.sign(w.solSeed, tx.message);
        return tx;
    }

    // ---------------------------------------------------------------- helpers

    private static String need(Map<String, Object> p, String key) {
        if (!(p.get(key) instanceof String s)) throw ApiError.badRequest("invalid_params", "Missing \"" + key + "\"");
        return s;
    }

    private static byte[] unhex(String s) {
        String h = s.startsWith("0x") || s.startsWith("0X") ? s.substring(2) : s;
        if (!h.matches("([0-9a-fA-F]{2})*")) throw ApiError.badRequest("invalid_params", "Not hex: " + s);
        return Codec.unhex("0x" + h);
    }

    private static byte[] b64(String s, String what) {
        try {
            return Base64.getDecoder().decode(s.trim());
        } catch (IllegalArgumentException e) {
            throw ApiError.badRequest("invalid_params", what + " is not base64");
        }
    }

    /** One JSON-RPC call to the chain node; its result, or a 400 carrying the node's error. */
    private Object jsonRpc(String url, String method, List<Object> params) throws Exception {
        String req = Json.write(Json.obj("jsonrpc", "2.0", "id", 1, "method", method, "params", params));
        HttpResponse<String> resp = http.send(HttpRequest.newBuilder(URI.create(url)).timeout(Duration.ofSeconds(10))
                .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(req)).build(),
                HttpResponse.BodyHandlers.ofString());
        Map<String, Object> m = Json.parseObject(resp.body());
        if (m.get("error") instanceof Map<?, ?> e) {
            throw ApiError.badRequest("broadcast_failed", "The chain refused the transaction: " + e.get("message"));
        }
        return m.get("result");
    }

    // ---------------------------------------------------------------- canonical JSON

    /**
     * The canonical JSON the client signs: objects with keys sorted (String order) at every level, no
     * whitespace, numbers kept as written, strings escaped as the client's JSON library does.
     */
    static final class Canonical {
        /** A number, kept as its literal text. */
        record Num(String text) {}

        static Object parse(String text) {
            Object v = Json.parse(text);
            // Re-read the numbers as their literals: walk the text once more with a literal-keeping reader.
            return new Reader(text).top(v);
        }

        static String write(Object v) {
            StringBuilder sb = new StringBuilder();
            write(sb, v);
            return sb.toString();
        }

        private static void write(StringBuilder sb, Object v) {
            if (v instanceof Map<?, ?> m) {
                TreeMap<String, Object> sorted = new TreeMap<>();
                m.forEach((k, x) -> sorted.put(String.valueOf(k), x));
                sb.append('{');
                boolean first = true;
                for (Map.Entry<String, Object> e : sorted.entrySet()) {
                    if (!first) sb.append(',');
                    first = false;
                    sb.append(Json.write(e.getKey())).append(':');
                    write(sb, e.getValue());
                }
                sb.append('}');
            } else if (v instanceof List<?> l) {
                sb.append('[');
                for (int i = 0; i < l.size(); i++) {
                    if (i > 0) sb.append(',');
                    write(sb, l.get(i));
                }
                sb.append(']');
            } else if (v instanceof Num n) {
                sb.append(n.text);
            } else {
                sb.append(Json.write(v));
            }
        }

        /** Replaces each parsed number by its literal, in document order. */
        private static final class Reader {
            final List<String> literals = new ArrayList<>();
            int next;

            Reader(String s) {
                int i = 0;
                while (i < s.length()) {
                    char c = s.charAt(i);
                    if (c == '"') {
                        i++;
                        while (s.charAt(i) != '"') i += s.charAt(i) == '\\' ? 2 : 1;
                        i++;
                    } else if (c == '-' || (c >= '0' && c <= '9')) {
                        int start = i;
                        while (i < s.length() && "0123456789.eE+-".indexOf(s.charAt(i)) >= 0) i++;
                        literals.add(s.substring(start, i));
                    } else {
                        i++;
                    }
                }
            }

            Object top(Object v) {
                if (v instanceof Map<?, ?> m) {
                    Map<String, Object> out = new LinkedHashMap<>();
                    m.forEach((k, x) -> out.put(String.valueOf(k), top(x)));
                    return out;
                }
                if (v instanceof List<?> l) {
                    List<Object> out = new ArrayList<>();
                    for (Object x : l) out.add(top(x));
                    return out;
                }
                if (v instanceof Number) return new Num(literals.get(next++));
                return v;
            }
        }
    }
}
