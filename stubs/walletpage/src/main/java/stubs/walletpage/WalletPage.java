// Stand-in for the hosted wallet page that the client drives inside its WebView; used by the tests and the
// example start. A Robolectric shadow of WebView hands each posted message to handle(...) and posts the
// returned reply back through the page's bridge object.
package stubs.walletpage;

import java.math.BigInteger;
import java.net.URI;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;

/**
 * The page's logic, without a browser. The client posts {"id", "event", "data"}; the page answers exactly once
 * with {"id", "event", "data"} (success) or {"id", "event", "error": {"type", "message"}}, echoing the request's
 * id and event string. Events are recognised by the part after the namespace (the text before the first ':'),
 * so whatever namespace the client's event strings carry is echoed back unchanged:
 * <pre>
 *   iframe:ready          data null                                   -> {}
 *   mfa:set-token         {accessToken, mfaToken}                     -> {}
 *   mfa:clear             {userId}                                    -> {}
 *   wallets:connect       {accessToken | walletId, entropyId?, ...}   -> {entropyId, address}
 *   wallets:recover       {accessToken, entropyId, entropyIdVerifier} -> {entropyId}
 *   wallet:create         {accessToken, solanaAddress?}               -> {address}
 *   solana-wallet:create  {accessToken, ethereumAddress?}             -> {publicKey}
 *   wallets:add           {accessToken, chainType, entropyId, entropyIdVerifier, hdWalletIndex} -> {address}
 *   wallets:rpc           {accessToken, entropyId, entropyIdVerifier, chainType, hdWalletIndex,
 *                          request: {method, params, ...}}            -> {address, response: {method, data}}
 * </pre>
 * Keys live in a {@link WalletStore} (by default the process-wide one), per user = the "sub" of the access
 * token (JWT; an opaque token is its own user key).
 */
public final class WalletPage {
    /** Error type the client reacts to: connect fails with it, the client sends recover. */
    public static final String WALLET_NOT_ON_DEVICE = "wallet_not_on_device";
    /** Error type for a signing or create request while the MFA policy wants a valid MFA token. */
    public static final String MFA_REQUIRED = "mfa_required";
    public static final String WALLET_NOT_FOUND = "wallet_not_found";
    public static final String WALLET_ALREADY_EXISTS = "wallet_already_exists";
    public static final String ADDRESS_MISMATCH = "address_mismatch";
    public static final String UNSUPPORTED_METHOD = "unsupported_method";
    public static final String UNSUPPORTED_EVENT = "unsupported_event";
    public static final String INVALID_REQUEST = "invalid_request";
    public static final String UNAUTHORIZED = "unauthorized";
    public static final String BROADCAST_FAILED = "broadcast_failed";

    /** Whether a user must present an MFA token for signing and wallet creation, and whether a token is good. */
    public interface MfaPolicy {
        boolean required(String userId);

        boolean accepts(String userId, String mfaToken);
    }

    private static final String SCRIPT_PREFIX = "window.dispatchEvent(new MessageEvent('message', { data: ";
    private static final String SCRIPT_SUFFIX = "}));";

    private final WalletStore store;
    private volatile String ethereumRpcUrl;
    private volatile String solanaRpcUrl;
    private volatile BigInteger defaultChainId = BigInteger.ONE;
    private volatile MfaPolicy mfaPolicy;
    private final HttpClient http = HttpClient.newBuilder().connectTimeout(Duration.ofSeconds(5)).build();

    public WalletPage() {
        this(WalletStore.shared());
    }

    public WalletPage(WalletStore store) {
        this.store = store;
    }

    public WalletStore store() {
        return store;
    }

    /** Where eth_sendTransaction broadcasts (eth_sendRawTransaction) and reads nonce / chain id. */
    public WalletPage ethereumRpcUrl(String url) {
        this.ethereumRpcUrl = url;
        return this;
    }

    /** Where Solana signAndSendTransaction broadcasts (sendTransaction). */
    public WalletPage solanaRpcUrl(String url) {
        this.solanaRpcUrl = url;
        return this;
    }

    /** Chain id for a transaction that names none (and no node is set to ask). Default 1. */
    public WalletPage defaultChainId(long chainId) {
        this.defaultChainId = BigInteger.valueOf(chainId);
        return this;
    }

    public WalletPage mfaPolicy(MfaPolicy policy) {
        this.mfaPolicy = policy;
        return this;
    }

    /**
     * Strips the client's wrapper "window.dispatchEvent(new MessageEvent('message', { data: JSON}));" and
     * returns JSON; text without the wrapper comes back trimmed as it is.
     */
    public static String unwrapScript(String script) {
        String s = script.trim();
        if (s.startsWith(SCRIPT_PREFIX) && s.endsWith(SCRIPT_SUFFIX)) {
            s = s.substring(SCRIPT_PREFIX.length(), s.length() - SCRIPT_SUFFIX.length()).trim();
        }
        return s;
    }

    // ---------------------------------------------------------------- entry point

    /**
     * Handles one posted message (the JSON, or the whole evaluateJavascript script) and returns the one reply
     * to post back through the bridge, or null when the text carries no id and event to answer to. Never
     * throws. It may do loopback HTTP (broadcasts), so call it off the main thread.
     */
    public String handle(String postedMessageJson) {
        Map<String, Object> msg;
        try {
            msg = Json.parseObject(unwrapScript(postedMessageJson));
        } catch (RuntimeException e) {
            return null;
        }
        String id = Json.str(msg.get("id"));
        String event = Json.str(msg.get("event"));
        if (id == null || event == null) return null;
        String action = event.substring(event.indexOf(':') + 1);
        Map<String, Object> data = Json.map(msg.get("data"));
        try {
            Object reply = switch (action) {
                case "iframe:ready" -> Json.obj();
                case "mfa:set-token" -> setMfaToken(data);
                case "mfa:clear" -> clearMfa(data);
                case "wallets:connect" -> connect(data);
                case "wallets:recover" -> recover(data);
                case "wallet:create" -> create(data, "ethereum", "solanaAddress", "address");
                case "solana-wallet:create" -> create(data, "solana", "ethereumAddress", "publicKey");
                case "wallets:add" -> add(data);
                case "wallets:rpc" -> rpc(data);
                default -> throw new PageError(UNSUPPORTED_EVENT, "The page does not handle " + event + ".");
            };
            return Json.write(Json.obj("id", id, "event", event, "data", reply));
        } catch (PageError e) {
            return errorReply(id, event, e.type, e.getMessage());
        } catch (RuntimeException e) {
            return errorReply(id, event, INVALID_REQUEST, "Invalid " + event + " request: " + e.getMessage());
        }
    }

    private static String errorReply(String id, String event, String type, String message) {
        return Json.write(Json.obj("id", id, "event", event, "error", Json.obj("type", type, "message", String.valueOf(message))));
    }

    /** An answer in the page's error shape. */
    public static final class PageError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        public final String type;

        public PageError(String type, String message) {
            super(message);
            this.type = type;
        }
    }

    // ---------------------------------------------------------------- events

    private Object setMfaToken(Map<String, Object> data) {
        String user = userOf(data);
        store.setMfaToken(user, Json.str(need(data).get("mfaToken")));
        return Json.obj();
    }

    private Object clearMfa(Map<String, Object> data) {
        String userId = Json.str(need(data).get("userId"));
        if (userId == null) userId = userOf(data);
        store.setMfaToken(userId, null);
        return Json.obj();
    }

    private Object connect(Map<String, Object> data) {
        String user = userOf(data);
        String entropyId = deepStr(data, "entropyId");
        String address = deepStr(data, "address");
        WalletStore.Entropy e;
        if (entropyId != null) e = store.entropy(user, entropyId);
        else if (address != null) e = store.entropyOfAddress(user, address);
        else e = store.primaryEntropy(user);
        if (e == null) {
            if (entropyId == null && address == null) throw new PageError(WALLET_NOT_FOUND, "This user has no wallet on this page.");
            notSomeoneElses(user, entropyId != null ? entropyId : address);
            // Unknown here: maybe it exists elsewhere; the client then asks to recover it.
            throw new PageError(WALLET_NOT_ON_DEVICE, "Wallet " + (entropyId != null ? entropyId : address) + " is not on this device.");
        }
        if (!e.onDevice) throw new PageError(WALLET_NOT_ON_DEVICE, "Wallet " + e.entropyId + " is not on this device.");
        WalletStore.Wallet w = address != null ? e.byAddress(address) : null;
        return Json.obj("entropyId", e.entropyId, "address", w != null ? w.address : e.entropyId);
    }

    private Object recover(Map<String, Object> data) {
        String user = userOf(data);
        String entropyId = deepStr(data, "entropyId");
        WalletStore.Entropy e = entropyId != null ? store.entropy(user, entropyId) : store.primaryEntropy(user);
        if (e == null) {
            notSomeoneElses(user, entropyId);
            throw new PageError(WALLET_NOT_FOUND, "No recovery share for " + (entropyId != null ? "wallet " + entropyId : "any wallet") + " of this user.");
        }
        e.onDevice = true;
        return Json.obj("entropyId", e.entropyId);
    }

    /** wallet:create / solana-wallet:create: the first wallet of a chain, beside the other chain's wallet if given. */
    private Object create(Map<String, Object> data, String chain, String otherKey, String replyKey) {
        String user = userOf(data);
        requireMfa(user);
        String other = Json.str(need(data).get(otherKey));
        WalletStore.Entropy e = other == null || other.isEmpty() ? null : store.entropyOfAddress(user, other);
        WalletStore.Wallet w;
        if (e != null) {
            if (!e.onDevice) throw new PageError(WALLET_NOT_ON_DEVICE, "Wallet " + e.entropyId + " is not on this device.");
            w = store.addWallet(e, chain, 0);
            if (w == null) throw new PageError(WALLET_ALREADY_EXISTS, "The user already has a " + chain + " wallet.");
        } else {
            if (store.hasChain(user, chain)) throw new PageError(WALLET_ALREADY_EXISTS, "The user already has a " + chain + " wallet.");
            w = store.createEntropy(user, chain);
        }
        return Json.obj(replyKey, w.address);
    }

    private Object add(Map<String, Object> data) {
        String user = userOf(data);
        requireMfa(user);
        String chain = chainOf(Json.str(need(data).get("chainType")));
        if (chain == null) throw new PageError(INVALID_REQUEST, "Unknown chainType " + data.get("chainType") + ".");
        WalletStore.Entropy e = entropyFor(user, data);
        BigInteger idx = Json.bigInt(data.get("hdWalletIndex"));
        int index;
        if (idx != null) {
            index = idx.intValueExact();
        } else {
            index = 0;
            while (e.wallet(chain, index) != null) index++;
        }
        if (index < 0) throw new PageError(INVALID_REQUEST, "hdWalletIndex must not be negative.");
        WalletStore.Wallet w = store.addWallet(e, chain, index);
        if (w == null) throw new PageError(WALLET_ALREADY_EXISTS, "Wallet " + chain + " #" + index + " already exists.");
        return Json.obj("address", w.address);
    }

    private Object rpc(Map<String, Object> data) {
        String user = userOf(data);
        WalletStore.Entropy e = entropyFor(user, data);
        Map<String, Object> request = Json.map(data.get("request"));
        if (request == null) throw new PageError(INVALID_REQUEST, "The rpc request has no request object.");
        String method = Json.str(request.get("method"));
        String chain = chainOf(Json.str(data.get("chainType")));
        if (chain == null) chain = method != null && method.matches("(eth|personal|secp256k1)_.*") ? "ethereum" : "solana";
        if (method == null && chain.equals("solana")) method = "signMessage";
        if (method == null) throw new PageError(INVALID_REQUEST, "The rpc request names no method.");
        BigInteger idx = Json.bigInt(data.get("hdWalletIndex"));
        int index = idx == null ? 0 : idx.intValueExact();
        WalletStore.Wallet w = e.wallet(chain, index);
        if (w == null) throw new PageError(WALLET_NOT_FOUND, "No " + chain + " wallet #" + index + " in wallet " + e.entropyId + ".");
        String claimed = Json.str(request.get("address"));
        if (claimed != null && !claimed.isEmpty()) checkAddress(w, claimed);
        requireMfa(user);
        Object result = chain.equals("ethereum") ? ethereum(w, method, request) : solana(w, method, request);
        return Json.obj("address", w.address, "response", Json.obj("method", method, "data", result));
    }

    // ---------------------------------------------------------------- Ethereum

    private Object ethereum(WalletStore.Wallet w, String method, Map<String, Object> request) {
        List<Object> params = paramList(request.get("params"));
        switch (method) {
            case "personal_sign": {
                Object msg = param(params, 0);
                Object addr = param(params, 1);
                // Some callers send [address, message]; accept that order when only it fits.
                if (addr != null && isAddress(msg) && EthCrypto.sameAddress(Json.str(msg), w.address) && !EthCrypto.sameAddress(Json.str(addr), w.address)) {
                    Object t = msg; msg = addr; addr = t;
                }
                if (addr != null) checkAddress(w, Json.str(addr));
                return Codec.hex0x(EthCrypto.sign(EthCrypto.personalHash(messageBytes(msg)), w.ethKey).rsv(27));
            }
            case "eth_sign": {
                checkAddress(w, Json.str(param(params, 0)));
                return Codec.hex0x(EthCrypto.sign(EthCrypto.personalHash(messageBytes(param(params, 1))), w.ethKey).rsv(27));
            }
            case "eth_signTypedData_v4":
            case "eth_signTypedData_v3":
            case "eth_signTypedData": {
                Object first = param(params, 0), second = param(params, 1);
                Object typed = isAddress(first) ? second : first;
                Object addr = isAddress(first) ? first : second;
                if (addr != null) checkAddress(w, Json.str(addr));
                Map<String, Object> td = typed instanceof String s ? Json.parseObject(s) : Json.map(typed);
                if (td == null) throw new PageError(INVALID_REQUEST, method + " needs typed data.");
                return Codec.hex0x(EthCrypto.sign(Eip712.hash(td), w.ethKey).rsv(27));
            }
            case "secp256k1_sign": {
                Object h = param(params, 0);
                if (h == null && request.get("params") instanceof Map<?, ?> m) h = m.get("hash");
                byte[] hash = Codec.unhex(need(Json.str(h), "hash"));
                if (hash.length != 32) throw new PageError(INVALID_REQUEST, "secp256k1_sign needs a 32-byte hash.");
                return Codec.hex0x(EthCrypto.sign(hash, w.ethKey).rsv(27));
            }
            case "eth_signTransaction": {
                EthTx tx = transaction(w, request, params, false);
                return Codec.hex0x(tx.sign(w.ethKey));
            }
            case "eth_sendTransaction": {
                if (ethereumRpcUrl == null) throw new PageError(BROADCAST_FAILED, "No Ethereum RPC endpoint is set for the page.");
                EthTx tx = transaction(w, request, params, true);
                Object hash = jsonRpc(ethereumRpcUrl, "eth_sendRawTransaction", List.of(Codec.hex0x(tx.sign(w.ethKey))));
                return Json.str(hash);
            }
            default:
                throw new PageError(UNSUPPORTED_METHOD, "Unsupported Ethereum RPC method " + method + ".");
        }
    }

    private EthTx transaction(WalletStore.Wallet w, Map<String, Object> request, List<Object> params, boolean fromNode) {
        Object t = param(params, 0);
        if (t == null && request.get("params") instanceof Map<?, ?> m) t = m.get("transaction");
        Map<String, Object> txJson = t instanceof String s ? Json.parseObject(s) : Json.map(t);
        if (txJson != null && txJson.get("transaction") != null && txJson.get("to") == null && txJson.get("data") == null) {
            Object inner = txJson.get("transaction");
            txJson = inner instanceof String s ? Json.parseObject(s) : Json.map(inner);
        }
        if (txJson == null) throw new PageError(INVALID_REQUEST, "The request carries no transaction object.");
        String from = Json.str(txJson.get("from"));
        if (from != null && !from.isEmpty()) checkAddress(w, from);
        BigInteger chainId = defaultChainId;
        if (fromNode && txJson.get("chainId") == null) chainId = Json.bigInt(jsonRpc(ethereumRpcUrl, "eth_chainId", List.of()));
        EthTx tx = EthTx.fromJson(txJson, chainId);
        if (fromNode && txJson.get("nonce") == null) {
            tx.nonce = Json.bigInt(jsonRpc(ethereumRpcUrl, "eth_getTransactionCount", List.of(w.address, "pending")));
        }
        return tx;
    }

    private static boolean isAddress(Object o) {
        String s = Json.str(o);
        return s != null && s.length() == 42 && Codec.isHex0x(s);
    }

    /** 0x-hex is bytes, anything else UTF-8 text. */
    private static byte[] messageBytes(Object o) {
        String s = need(Json.str(o), "message");
        return Codec.isHex0x(s) ? Codec.unhex(s) : s.getBytes(StandardCharsets.UTF_8);
    }

    // ---------------------------------------------------------------- Solana

    private Object solana(WalletStore.Wallet w, String method, Map<String, Object> request) {
        Object paramsObj = request.get("params");
        if (paramsObj instanceof String s && (s.startsWith("{") || s.startsWith("["))) paramsObj = Json.parse(s);
        Map<String, Object> p = Json.map(paramsObj);
        String encoding = firstStr(p, "encoding");
        if (encoding == null) encoding = firstStr(request, "encoding");
        switch (method) {
            case "signMessage": {
                Object m = p != null ? first(p, "message", "bytes", "data") : param(Json.list(paramsObj), 0);
                if (m == null && paramsObj instanceof String) m = paramsObj;
                if (m == null) m = first(request, "message", "bytes", "data", "value", "payload");
                byte[] message = bytesOf(m, encoding);
                if (message.length == 0) throw new PageError(INVALID_REQUEST, "signMessage needs a non-empty message.");
                return Json.obj("signature", Codec.b64(SolTx.sign(w.solSeed, message)));
            }
            case "signTransaction":
            case "signAndSendTransaction": {
                Object t = p != null ? first(p, "transaction", "tx", "message") : param(Json.list(paramsObj), 0);
                if (t == null) t = first(request, "transaction", "tx");
                SolTx tx = SolTx.parseTransactionOrMessage(bytesOf(t, encoding));
                int slot = tx.signerIndex(w.solPublic);
                if (slot < 0) throw new PageError(ADDRESS_MISMATCH, "Wallet " + w.address + " is not a signer of this transaction.");
                tx.signatures[slot] = SolTx.sign(w.solSeed, tx.message);
                byte[] signed = tx.serialize();
                if (method.equals("signTransaction")) return Json.obj("signedTransaction", Codec.b64(signed));
                if (solanaRpcUrl == null) throw new PageError(BROADCAST_FAILED, "No Solana RPC endpoint is set for the page.");
                Object sig = jsonRpc(solanaRpcUrl, "sendTransaction", List.of(Codec.b64(signed), Json.obj("encoding", "base64")));
                return Json.obj("signature", Json.str(sig));
            }
            default:
                throw new PageError(UNSUPPORTED_METHOD, "Unsupported Solana RPC method " + method + ".");
        }
    }

    /** Bytes from a JSON array of numbers, {bytes|data|value: ...}, or text (Base64 unless the encoding says base58/hex/utf8). */
    private static byte[] bytesOf(Object v, String encoding) {
        if (v instanceof Map<?, ?> m) {
            Map<String, Object> mm = Json.map(m);
            String enc = firstStr(mm, "encoding");
            return bytesOf(first(mm, "bytes", "data", "value", "raw", "message"), enc != null ? enc : encoding);
        }
        if (v instanceof List<?> l) {
            byte[] b = new byte[l.size()];
            for (int i = 0; i < b.length; i++) b[i] = (byte) Json.bigInt(l.get(i)).intValue();
            return b;
        }
        String s = Json.str(v);
        if (s == null) throw new PageError(INVALID_REQUEST, "Missing bytes.");
        String enc = encoding == null ? "base64" : encoding.toLowerCase().replace("-", "");
        switch (enc) {
            case "base58": return Codec.unb58(s);
            case "hex": return Codec.unhex(s);
            case "utf8": return s.getBytes(StandardCharsets.UTF_8);
            default:
                try {
                    return Codec.unb64(s);
                } catch (IllegalArgumentException e) {
                    return Codec.unb58(s);
                }
        }
    }

    // ---------------------------------------------------------------- shared checks

    private void requireMfa(String user) {
        MfaPolicy p = mfaPolicy;
        if (p != null && p.required(user) && !p.accepts(user, store.mfaToken(user))) {
            throw new PageError(MFA_REQUIRED, "MFA verification is required for this action.");
        }
    }

    private static void checkAddress(WalletStore.Wallet w, String address) {
        boolean same = w.chainType.equals("ethereum") ? EthCrypto.sameAddress(w.address, address) : w.address.equals(address);
        if (!same) throw new PageError(ADDRESS_MISMATCH, "Address " + address + " is not this user's wallet " + w.address + ".");
    }

    /** The entropy named by data.entropyId (else the user's first), which must be the user's and on the device. */
    private WalletStore.Entropy entropyFor(String user, Map<String, Object> data) {
        String entropyId = Json.str(need(data).get("entropyId"));
        WalletStore.Entropy e = entropyId == null || entropyId.isEmpty() ? store.primaryEntropy(user) : store.entropy(user, entropyId);
        if (e == null && entropyId != null) e = store.entropyOfAddress(user, entropyId); // a wallet address in place of the id
        if (e == null) {
            notSomeoneElses(user, entropyId);
            throw new PageError(WALLET_NOT_FOUND, entropyId == null ? "This user has no wallet on this page." : "Unknown wallet " + entropyId + ".");
        }
        if (!e.onDevice) throw new PageError(WALLET_NOT_ON_DEVICE, "Wallet " + e.entropyId + " is not on this device.");
        return e;
    }

    private void notSomeoneElses(String user, String addressOrEntropyId) {
        String owner = addressOrEntropyId == null ? null : store.ownerOf(addressOrEntropyId);
        if (owner != null && !owner.equals(user)) throw new PageError(ADDRESS_MISMATCH, "Wallet " + addressOrEntropyId + " is not this user's.");
    }

    private static String chainOf(String chainType) {
        if (chainType == null) return null;
        return switch (chainType.toLowerCase()) {
            case "ethereum", "eth", "evm" -> "ethereum";
            case "solana", "sol" -> "solana";
            default -> null;
        };
    }

    /** The user key: the access token's "sub" (JWT), else the token itself. */
    private static String userOf(Map<String, Object> data) {
        String token = firstStr(need(data), "accessToken", "walletId", "token");
        if (token == null || token.isEmpty()) throw new PageError(UNAUTHORIZED, "The request carries no access token.");
        return userOfToken(token);
    }

    public static String userOfToken(String token) {
        String[] parts = token.split("\\.");
        if (parts.length == 3) {
            try {
                String payload = new String(Base64.getUrlDecoder().decode(parts[1].replace('+', '-').replace('/', '_').replace("=", "")), StandardCharsets.UTF_8);
                String sub = Json.str(Json.parseObject(payload).get("sub"));
                if (sub != null && !sub.isEmpty()) return sub;
            } catch (RuntimeException ignored) {
                // not a JWT after all
            }
        }
        return "token:" + token;
    }

    private static Map<String, Object> need(Map<String, Object> data) {
        if (data == null) throw new PageError(INVALID_REQUEST, "The request has no data.");
        return data;
    }

    private static String need(String s, String what) {
        if (s == null) throw new PageError(INVALID_REQUEST, "Missing " + what + ".");
        return s;
    }

    private static List<Object> paramList(Object params) {
        if (params instanceof String s && s.startsWith("[")) params = Json.parse(s);
        if (params instanceof List<?> l) return new ArrayList<>(l);
        List<Object> one = new ArrayList<>();
        if (params != null) one.add(params);
        return one;
    }

    private static Object param(List<Object> params, int i) {
        return params != null && i < params.size() ? params.get(i) : null;
    }

    private static Object first(Map<String, Object> m, String... keys) {
        if (m == null) return null;
        for (String k : keys) if (m.get(k) != null) return m.get(k);
        return null;
    }

    private static String firstStr(Map<String, Object> m, String... keys) {
        return Json.str(first(m, keys));
    }

    /** The first string under key, searching nested objects depth-first. */
    private static String deepStr(Map<String, Object> m, String key) {
        if (m == null) return null;
        String s = Json.str(m.get(key));
        if (s != null && !s.isEmpty()) return s;
        for (Object v : m.values()) {
            String found = deepStr(Json.map(v), key);
            if (found != null) return found;
        }
        return null;
    }

    /** One JSON-RPC call; the result, or a PageError carrying the node's error message. */
    private Object jsonRpc(String url, String method, List<Object> params) {
        String body = Json.write(Json.obj("jsonrpc", "2.0", "id", 1, "method", method, "params", params));
        try {
            HttpResponse<String> r = http.send(HttpRequest.newBuilder(URI.create(url)).timeout(Duration.ofSeconds(10))
                    .header("Content-Type", "application/json").POST(HttpRequest.BodyPublishers.ofString(body)).build(),
                    HttpResponse.BodyHandlers.ofString());
            Map<String, Object> reply = Json.parseObject(r.body());
            Map<String, Object> err = Json.map(reply.get("error"));
            if (err != null) throw new PageError(BROADCAST_FAILED, method + " failed: " + Json.str(err.get("message")));
            return reply.get("result");
        } catch (PageError e) {
            throw e;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new PageError(BROADCAST_FAILED, method + " interrupted");
        } catch (Exception e) {
            throw new PageError(BROADCAST_FAILED, method + " to " + url + " failed: " + e.getMessage());
        }
    }
}
