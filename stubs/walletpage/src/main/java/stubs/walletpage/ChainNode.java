// Part of a stand-in for the hosted wallet page: the chain node its transactions (and the client's) are
// broadcast to; used by the tests and the example start.
package stubs.walletpage;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ExecutorService;

/**
 * A JSON-RPC 2.0 node on 127.0.0.1 that answers both Solana and Ethereum calls at "/" (any path), single or
 * batched. Broadcasts are checked, recorded and "confirmed" at once; nothing is executed.
 * <ul>
 * <li>Solana sendTransaction [tx, {encoding: base64|base58}?] (no encoding: base58, falling back to Base64):
 *     every required Ed25519 signature must verify over the message; answers the first signature in base58.
 * <li>Ethereum eth_sendRawTransaction [0x-raw] (type 0 with EIP-155, 1 and 2): the signature must recover to
 *     a sender (low s); answers keccak(raw). eth_sendTransaction takes the same signed raw transaction (as
 *     params[0], or {from?, raw | signedTransaction}); with a from the recovered sender must equal it. An
 *     unsigned transaction object is refused: this node holds no keys.
 * <li>Reads: Solana getLatestBlockhash, getRecentBlockhash, getBalance, getSignatureStatuses, getTransaction,
 *     getSlot, getBlockHeight, getGenesisHash, getHealth, getVersion, getFeeForMessage,
 *     getMinimumBalanceForRentExemption, isBlockhashValid; Ethereum eth_chainId, net_version, eth_blockNumber,
 *     eth_getTransactionCount, eth_gasPrice, eth_maxPriorityFeePerGas, eth_estimateGas, eth_getBalance,
 *     eth_getTransactionByHash, eth_getTransactionReceipt, eth_getBlockByNumber.
 * </ul>
 */
public final class ChainNode {
    private static final SecureRandom RNG = new SecureRandom();
    private static final String GENESIS = Codec.b58(EthCrypto.keccak("stand-in genesis".getBytes(StandardCharsets.UTF_8)));

    private final BigInteger chainId;
    private HttpServer server;
    private ExecutorService pool;
    private long slot = 1000;
    private long block = 100;

    /** Broadcast transactions: Solana by first signature (base58), Ethereum by 0x hash. */
    public final Map<String, byte[]> solanaTransactions = new ConcurrentHashMap<>();
    public final Map<String, EthTx.Decoded> ethereumTransactions = new ConcurrentHashMap<>();
    private final Map<String, BigInteger> nonces = new ConcurrentHashMap<>();

    public ChainNode() {
        this(1);
    }

    /** The Ethereum chain id this node reports (eth_chainId); transactions for any chain id are accepted. */
    public ChainNode(long chainId) {
        this.chainId = BigInteger.valueOf(chainId);
    }

    /** Starts on 127.0.0.1:port (0 = a free port). */
    public synchronized ChainNode start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        pool = Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "chain-node");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(pool);
        server.createContext("/", this::serve);
        server.start();
        return this;
    }

    public synchronized int port() {
        return server.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        if (pool != null) pool.shutdownNow();
        server = null;
        pool = null;
    }

    private void serve(HttpExchange ex) throws IOException {
        try (ex) {
            byte[] out;
            int status = 200;
            if (!ex.getRequestMethod().equals("POST")) {
                status = 405;
                out = Json.write(error(null, -32600, "POST a JSON-RPC request")).getBytes(StandardCharsets.UTF_8);
            } else {
                String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
                out = handle(body).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", "application/json");
            ex.sendResponseHeaders(status, out.length);
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
    }

    /** One JSON-RPC body (single or batch) in, the reply body out; usable without HTTP. */
    public String handle(String body) {
        Object req;
        try {
            req = Json.parse(body);
        } catch (RuntimeException e) {
            return Json.write(error(null, -32700, "Parse error"));
        }
        if (req instanceof List<?> batch) {
            List<Object> replies = new ArrayList<>();
            for (Object r : batch) replies.add(call(Json.map(r)));
            return Json.write(replies);
        }
        return Json.write(call(Json.map(req)));
    }

    private Map<String, Object> call(Map<String, Object> req) {
        if (req == null) return error(null, -32600, "Invalid Request");
        Object id = req.get("id");
        String method = Json.str(req.get("method"));
        List<Object> params = Json.list(req.get("params"));
        if (params == null) params = new ArrayList<>();
        try {
            Object result = dispatch(method == null ? "" : method, params);
            return Json.obj("jsonrpc", "2.0", "id", id, "result", result);
        } catch (RpcError e) {
            return error(id, e.code, e.getMessage());
        } catch (RuntimeException e) {
            return error(id, -32602, "Invalid params: " + e.getMessage());
        }
    }

    private static Map<String, Object> error(Object id, int code, String message) {
        return Json.obj("jsonrpc", "2.0", "id", id, "error", Json.obj("code", code, "message", message));
    }

    private static final class RpcError extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        RpcError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private synchronized Map<String, Object> context() {
        return Json.obj("slot", ++slot);
    }

    private Object dispatch(String method, List<Object> p) {
        switch (method) {
            // ------------------------------------------------ Solana
            case "sendTransaction": return solanaSend(p);
            case "getLatestBlockhash":
                // Each call returns a fresh random blockhash that is not tied to any slot, and
                // isBlockhashValid answers true for any hash. A real Solana node returns its
                // current hash and lets it expire. The context() call runs first and bumps slot,
                // so lastValidBlockHeight is the new slot plus 150.
                return Json.obj("context", context(), "value", Json.obj("blockhash", blockhash(), "lastValidBlockHeight", slot + 150));
            case "getRecentBlockhash":
                return Json.obj("context", context(), "value", Json.obj("blockhash", blockhash(), "feeCalculator", Json.obj("lamportsPerSignature", 5000)));
            case "isBlockhashValid": return Json.obj("context", context(), "value", true);
            // The address parameter is ignored: every account reports 10_000_000_000 lamports (10
            // SOL), unlike a real node, which returns the account's balance.
            case "getBalance": return Json.obj("context", context(), "value", 10_000_000_000L);
            case "getFeeForMessage": return Json.obj("context", context(), "value", 5000);
            case "getMinimumBalanceForRentExemption": return 890_880L;
            // One counter answers both slot and block height, and it only moves on context() calls
            // and on broadcasts.
            case "getSlot": case "getBlockHeight": synchronized (this) { return slot; }
            case "getGenesisHash": return GENESIS;
            case "getHealth": return "ok";
            case "getVersion": return Json.obj("solana-core", "stand-in", "feature-set", 0);
            case "getSignatureStatuses": {
                List<Object> values = new ArrayList<>();
                // A signature that was broadcast here is reported as finalized at once, with null
                // confirmations. A real node moves it through processed and confirmed first.
                for (Object s : Json.list(p.get(0))) {
                    values.add(solanaTransactions.containsKey(Json.str(s))
                            ? Json.obj("slot", slot, "confirmations", null, "err", null, "status", Json.obj("Ok", null), "confirmationStatus", "finalized")
                            : null);
                }
                return Json.obj("context", context(), "value", values);
            }
            case "getTransaction": {
                byte[] tx = solanaTransactions.get(Json.str(p.get(0)));
                if (tx == null) return null;
                return Json.obj("slot", slot, "transaction", List.of(Codec.b64(tx), "base64"), "meta", Json.obj("err", null, "fee", 5000));
            }
            // ------------------------------------------------ Ethereum
            case "eth_sendRawTransaction": return ethSendRaw(Json.str(p.get(0)), null);
            case "eth_sendTransaction": {
                Object a = p.isEmpty() ? null : p.get(0);
                if (a instanceof String s) return ethSendRaw(s, null);
                Map<String, Object> m = Json.map(a);
                String raw = m == null ? null : Json.str(m.get("raw") != null ? m.get("raw") : m.get("signedTransaction"));
                if (raw == null) throw new RpcError(-32000, "eth_sendTransaction needs a signed transaction: this node holds no keys");
                return ethSendRaw(raw, Json.str(m.get("from")));
            }
            case "eth_chainId": return Codec.quantity(chainId);
            case "net_version": return chainId.toString();
            case "eth_blockNumber": synchronized (this) { return Codec.quantity(BigInteger.valueOf(block)); }
            case "eth_getTransactionCount":
                // The count is the highest broadcast nonce plus one for that sender, and any block
                // tag argument is ignored.
                return Codec.quantity(nonces.getOrDefault(Json.str(p.get(0)).toLowerCase(), BigInteger.ZERO));
            case "eth_gasPrice": return Codec.quantity(BigInteger.valueOf(2_000_000_000L));
            case "eth_maxPriorityFeePerGas": return Codec.quantity(BigInteger.valueOf(1_000_000_000L));
            case "eth_estimateGas": {
                Map<String, Object> tx = p.isEmpty() ? null : Json.map(p.get(0));
                String data = tx == null ? null : Json.str(tx.get("data") != null ? tx.get("data") : tx.get("input"));
                int len = data == null ? 0 : Codec.unhex(data).length;
                // No execution happens: gas is a flat 21,000 with no data, otherwise 100,000 plus
                // 16 per data byte, so a 4-byte call data gives 100,064.
                return Codec.quantity(BigInteger.valueOf(len == 0 ? 21_000 : 100_000 + 16L * len));
            }
            // Every address reports 10^20 wei (100 ETH), whatever the address or block tag.
            case "eth_getBalance": return Codec.quantity(new BigInteger("100000000000000000000"));
            case "eth_getBlockByNumber": synchronized (this) {
                // The requested block number is ignored: this always describes the current
                // counter, with a hash derived from it and an empty transaction list.
                return Json.obj("number", Codec.quantity(BigInteger.valueOf(block)), "hash", Codec.hex0x(EthCrypto.keccak(BigInteger.valueOf(block).toByteArray())),
                        "baseFeePerGas", Codec.quantity(BigInteger.valueOf(1_000_000_000L)), "timestamp", Codec.quantity(BigInteger.valueOf(System.currentTimeMillis() / 1000)),
                        "gasLimit", Codec.quantity(BigInteger.valueOf(30_000_000)), "transactions", List.of());
            }
            case "eth_getTransactionByHash": {
                EthTx.Decoded d = ethereumTransactions.get(Json.str(p.get(0)).toLowerCase());
                if (d == null) return null;
                return Json.obj("hash", d.hash(), "from", d.sender(), "to", d.tx().to == null ? null : EthCrypto.checksum(Codec.hex(d.tx().to)),
                        "nonce", Codec.quantity(d.tx().nonce), "value", Codec.quantity(d.tx().value), "input", Codec.hex0x(d.tx().data),
                        "type", Codec.quantity(BigInteger.valueOf(d.tx().type)), "chainId", d.tx().chainId == null ? null : Codec.quantity(d.tx().chainId),
                        "blockNumber", Codec.quantity(BigInteger.valueOf(block)));
            }
            case "eth_getTransactionReceipt": {
                EthTx.Decoded d = ethereumTransactions.get(Json.str(p.get(0)).toLowerCase());
                if (d == null) return null;
                return Json.obj("transactionHash", d.hash(), "from", d.sender(), "to", d.tx().to == null ? null : EthCrypto.checksum(Codec.hex(d.tx().to)),
                        "status", "0x1", "blockNumber", Codec.quantity(BigInteger.valueOf(block)), "gasUsed", Codec.quantity(d.tx().gasLimit), "logs", List.of());
            }
            default:
                throw new RpcError(-32601, "Method not found: " + method);
        }
    }

    private static String blockhash() {
        byte[] b = new byte[32];
        RNG.nextBytes(b);
        return Codec.b58(b);
    }

    private String solanaSend(List<Object> p) {
        String encoded = Json.str(p.isEmpty() ? null : p.get(0));
        if (encoded == null) throw new RpcError(-32602, "Invalid params: a transaction is required");
        Map<String, Object> cfg = p.size() > 1 ? Json.map(p.get(1)) : null;
        String enc = cfg == null ? null : Json.str(cfg.get("encoding"));
        byte[] raw;
        try {
            if ("base64".equals(enc)) raw = Codec.unb64(encoded);
            else if ("base58".equals(enc)) raw = Codec.unb58(encoded);
            else {
                try {
                    raw = Codec.unb58(encoded);
                } catch (IllegalArgumentException e) {
                    raw = Codec.unb64(encoded);
                }
            }
        } catch (IllegalArgumentException e) {
            throw new RpcError(-32602, "invalid transaction: failed to decode " + (enc == null ? "base58" : enc));
        }
        SolTx tx;
        try {
            tx = SolTx.parse(raw);
        } catch (IllegalArgumentException e) {
            throw new RpcError(-32602, "invalid transaction: " + e.getMessage());
        }
        String bad = tx.verifyAll();
        if (bad != null) throw new RpcError(-32003, "Transaction signature verification failure: " + bad);
        String sig = Codec.b58(tx.signatures[0]);
        solanaTransactions.put(sig, raw);
        synchronized (this) {
            slot++;
        }
        return sig;
    }

    private String ethSendRaw(String rawHex, String from) {
        if (rawHex == null || !Codec.isHex0x(rawHex)) throw new RpcError(-32602, "Invalid params: 0x-hex raw transaction expected");
        EthTx.Decoded d;
        try {
            d = EthTx.decode(Codec.unhex(rawHex));
        } catch (RuntimeException e) {
            throw new RpcError(-32000, "rlp: " + e.getMessage());
        }
        if (d.sender() == null) throw new RpcError(-32000, "invalid sender: the signature does not recover");
        if (from != null && !from.isEmpty() && !EthCrypto.sameAddress(from, d.sender())) {
            throw new RpcError(-32000, "invalid sender: signed by " + d.sender() + ", not " + from);
        }
        String key = d.sender().toLowerCase();
        // Nonces are not checked: a reused or skipped nonce is accepted and only raises the stored
        // count via max. A real node refuses a nonce that is too low. The chain id is not compared
        // with this node's either.
        nonces.merge(key, d.tx().nonce.add(BigInteger.ONE), BigInteger::max);
        ethereumTransactions.put(d.hash().toLowerCase(), d);
        synchronized (this) {
            block++;
        }
        return d.hash();
    }
}
