// Part of a stand-in for the hosted wallet page (and its chain node), used by the tests and the example start.
package stubs.walletpage;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * Ethereum transactions: built from the JSON a dapp sends (eth_signTransaction / eth_sendTransaction), signed
 * as EIP-1559 (type 2, the default), EIP-2930 (type 1) or legacy EIP-155 (type 0), and decoded back from raw
 * bytes with the sender recovered (for the chain node).
 */
public final class EthTx {
    public int type = 2;
    public BigInteger chainId = BigInteger.ONE;
    public BigInteger nonce = BigInteger.ZERO;
    public BigInteger maxPriorityFeePerGas = BigInteger.valueOf(1_000_000_000L);
    public BigInteger maxFeePerGas = BigInteger.valueOf(2_000_000_000L);
    public BigInteger gasPrice = BigInteger.valueOf(1_000_000_000L);
    public BigInteger gasLimit = BigInteger.valueOf(21_000);
    public byte[] to; // null for contract creation
    public BigInteger value = BigInteger.ZERO;
    public byte[] data = new byte[0];
    public List<Object> accessList = new ArrayList<>(); // RLP shape: [[address, [key, ...]], ...]
    public String from; // as given in the JSON, not signed

    /** Reads a JSON transaction; absent fields keep the defaults above (chainId defaults to defaultChainId). */
    public static EthTx fromJson(Map<String, Object> m, BigInteger defaultChainId) {
        EthTx t = new EthTx();
        t.from = Json.str(m.get("from"));
        BigInteger type = Json.bigInt(m.get("type"));
        boolean hasGasPrice = m.get("gasPrice") != null;
        boolean has1559 = m.get("maxFeePerGas") != null || m.get("maxPriorityFeePerGas") != null;
        t.type = type != null ? type.intValueExact() : (hasGasPrice && !has1559 ? 0 : 2);
        if (t.type < 0 || t.type > 2) throw new IllegalArgumentException("unsupported transaction type " + t.type);
        BigInteger chainId = Json.bigInt(m.get("chainId"));
        t.chainId = chainId != null ? chainId : defaultChainId;
        BigInteger v;
        // A missing nonce stays zero and missing fees keep the fixed defaults, whereas an Ethereum
        // node filling in eth_sendTransaction takes them from the sender's account and the chain.
        if ((v = Json.bigInt(m.get("nonce"))) != null) t.nonce = v;
        if ((v = Json.bigInt(m.get("gasPrice"))) != null) t.gasPrice = v;
        if ((v = Json.bigInt(m.get("maxFeePerGas"))) != null) t.maxFeePerGas = v;
        if ((v = Json.bigInt(m.get("maxPriorityFeePerGas"))) != null) t.maxPriorityFeePerGas = v;
        else if (m.get("maxFeePerGas") != null) t.maxPriorityFeePerGas = t.maxPriorityFeePerGas.min(t.maxFeePerGas);
        if ((v = Json.bigInt(m.get("value"))) != null) t.value = v;
        Object data = m.get("data") != null ? m.get("data") : m.get("input");
        if (data != null) t.data = Codec.unhex(Json.str(data));
        if ((v = Json.bigInt(m.get("gas") != null ? m.get("gas") : m.get("gasLimit"))) != null) t.gasLimit = v;
        else if (t.data.length > 0) t.gasLimit = BigInteger.valueOf(100_000 + 16L * t.data.length);
        String to = Json.str(m.get("to"));
        if (to != null && !to.isEmpty() && !to.equals("0x")) {
            t.to = Codec.unhex(to);
            if (t.to.length != 20) throw new IllegalArgumentException("bad to address " + to);
        }
        List<Object> al = Json.list(m.get("accessList"));
        if (al != null) {
            for (Object o : al) {
                Map<String, Object> e = Json.map(o);
                List<Object> keys = new ArrayList<>();
                List<Object> sk = Json.list(e.get("storageKeys"));
                if (sk != null) for (Object k : sk) keys.add(Codec.fixed(Json.bigInt(k), 32));
                List<Object> entry = new ArrayList<>();
                entry.add(Codec.unhex(Json.str(e.get("address"))));
                entry.add(keys);
                t.accessList.add(entry);
            }
        }
        return t;
    }

    private List<Object> fields() {
        List<Object> f = new ArrayList<>();
        byte[] toBytes = to == null ? new byte[0] : to;
        switch (type) {
            case 2 -> f.addAll(List.of(chainId, nonce, maxPriorityFeePerGas, maxFeePerGas, gasLimit, toBytes, value, data, accessList));
            case 1 -> f.addAll(List.of(chainId, nonce, gasPrice, gasLimit, toBytes, value, data, accessList));
            default -> f.addAll(List.of(nonce, gasPrice, gasLimit, toBytes, value, data));
        }
        return f;
    }

    private boolean eip155() {
        return chainId != null && chainId.signum() > 0;
    }

    /** The bytes whose keccak is signed. */
    public byte[] signingPayload() {
        List<Object> f = fields();
        if (type == 0) {
            if (eip155()) f.addAll(List.of(chainId, BigInteger.ZERO, BigInteger.ZERO));
            return Rlp.encode(f);
        }
        return Codec.concat(new byte[] {(byte) type}, Rlp.encode(f));
    }

    public byte[] signingHash() {
        return EthCrypto.keccak(signingPayload());
    }

    /** The raw signed transaction (what eth_sendRawTransaction takes). */
    public byte[] encodeSigned(EthCrypto.Sig sig) {
        List<Object> f = fields();
        if (type == 0) {
            BigInteger v = eip155() ? chainId.shiftLeft(1).add(BigInteger.valueOf(35 + sig.recId())) : BigInteger.valueOf(27 + sig.recId());
            f.addAll(List.of(v, sig.r(), sig.s()));
            return Rlp.encode(f);
        }
        f.addAll(List.of(BigInteger.valueOf(sig.recId()), sig.r(), sig.s()));
        return Codec.concat(new byte[] {(byte) type}, Rlp.encode(f));
    }

    public byte[] sign(java.math.BigInteger priv) {
        return encodeSigned(EthCrypto.sign(signingHash(), priv));
    }

    /** A decoded raw transaction: its fields, the recovered sender (null if the signature is bad) and its hash. */
    public record Decoded(EthTx tx, EthCrypto.Sig sig, String sender, String hash) {}

    public static Decoded decode(byte[] raw) {
        if (raw.length == 0) throw new IllegalArgumentException("empty transaction");
        EthTx t = new EthTx();
        int first = raw[0] & 0xff;
        List<Object> items;
        if (first >= 0xc0) {
            t.type = 0;
            items = asList(Rlp.decode(raw));
            if (items.size() != 9) throw new IllegalArgumentException("legacy transaction needs 9 fields");
        } else if (first == 1 || first == 2) {
            t.type = first;
            items = asList(Rlp.decode(Arrays.copyOfRange(raw, 1, raw.length)));
            if (items.size() != (first == 2 ? 12 : 11)) throw new IllegalArgumentException("typed transaction has the wrong field count");
        } else {
            throw new IllegalArgumentException("unsupported transaction type " + first);
        }
        int i = 0;
        BigInteger v;
        if (t.type == 0) {
            t.nonce = num(items.get(i++));
            t.gasPrice = num(items.get(i++));
        } else {
            t.chainId = num(items.get(i++));
            t.nonce = num(items.get(i++));
            if (t.type == 2) {
                t.maxPriorityFeePerGas = num(items.get(i++));
                t.maxFeePerGas = num(items.get(i++));
            } else {
                t.gasPrice = num(items.get(i++));
            }
        }
        t.gasLimit = num(items.get(i++));
        byte[] to = (byte[]) items.get(i++);
        t.to = to.length == 0 ? null : to;
        t.value = num(items.get(i++));
        t.data = (byte[]) items.get(i++);
        if (t.type != 0) t.accessList = asList(items.get(i++));
        v = num(items.get(i++));
        BigInteger r = num(items.get(i++)), s = num(items.get(i));
        int recId;
        if (t.type != 0) {
            recId = v.intValueExact();
        } else if (v.compareTo(BigInteger.valueOf(35)) >= 0) {
            t.chainId = v.subtract(BigInteger.valueOf(35)).shiftRight(1);
            recId = v.subtract(BigInteger.valueOf(35)).testBit(0) ? 1 : 0;
        } else {
            t.chainId = null;
            recId = v.intValueExact() - 27;
        }
        EthCrypto.Sig sig = new EthCrypto.Sig(r, s, recId);
        String sender = recId == 0 || recId == 1 ? EthCrypto.recoverAddress(t.signingHash(), sig) : null;
        return new Decoded(t, sig, sender, Codec.hex0x(EthCrypto.keccak(raw)));
    }

    @SuppressWarnings("unchecked")
    private static List<Object> asList(Object o) {
        if (!(o instanceof List)) throw new IllegalArgumentException("RLP list expected");
        return (List<Object>) o;
    }

    private static BigInteger num(Object o) {
        if (!(o instanceof byte[] b)) throw new IllegalArgumentException("RLP string expected");
        return new BigInteger(1, b);
    }
}
