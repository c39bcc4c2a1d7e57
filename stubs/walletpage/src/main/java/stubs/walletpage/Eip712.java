// Part of a stand-in for the hosted wallet page (and its chain node), used by the tests and the example start.
package stubs.walletpage;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeSet;

/** EIP-712 typed-data hashing, as eth_signTypedData_v4 does it (arrays and nested structs included). */
public final class Eip712 {
    private final Map<String, List<Map<String, Object>>> types = new LinkedHashMap<>();

    private Eip712(Map<String, Object> rawTypes) {
        for (Map.Entry<String, Object> e : rawTypes.entrySet()) {
            List<Map<String, Object>> fields = new ArrayList<>();
            for (Object f : Json.list(e.getValue())) fields.add(Json.map(f));
            types.put(e.getKey(), fields);
        }
    }

    /** keccak256(0x19 0x01 || domainSeparator || hashStruct(message)). */
    public static byte[] hash(Map<String, Object> typedData) {
        Map<String, Object> rawTypes = Json.map(typedData.get("types"));
        Map<String, Object> domain = Json.map(typedData.get("domain"));
        String primaryType = Json.str(typedData.get("primaryType"));
        if (rawTypes == null || primaryType == null) throw new IllegalArgumentException("typed data needs types and primaryType");
        if (domain == null) domain = new LinkedHashMap<>();
        Eip712 e = new Eip712(rawTypes);
        if (!e.types.containsKey("EIP712Domain")) e.types.put("EIP712Domain", domainFields(domain));
        byte[] domainSeparator = e.hashStruct("EIP712Domain", domain);
        if (primaryType.equals("EIP712Domain")) return EthCrypto.keccak(new byte[] {0x19, 0x01}, domainSeparator);
        Map<String, Object> message = Json.map(typedData.get("message"));
        if (message == null) throw new IllegalArgumentException("typed data needs a message");
        return EthCrypto.keccak(new byte[] {0x19, 0x01}, domainSeparator, e.hashStruct(primaryType, message));
    }

    private static List<Map<String, Object>> domainFields(Map<String, Object> domain) {
        List<Map<String, Object>> f = new ArrayList<>();
        String[][] known = {{"name", "string"}, {"version", "string"}, {"chainId", "uint256"}, {"verifyingContract", "address"}, {"salt", "bytes32"}};
        for (String[] k : known) if (domain.containsKey(k[0])) f.add(Json.obj("name", k[0], "type", k[1]));
        return f;
    }

    private byte[] hashStruct(String type, Map<String, Object> data) {
        return EthCrypto.keccak(typeHash(type), encodeData(type, data));
    }

    private byte[] typeHash(String type) {
        return EthCrypto.keccak(encodeType(type).getBytes(StandardCharsets.UTF_8));
    }

    private String encodeType(String primary) {
        TreeSet<String> deps = new TreeSet<>();
        dependencies(primary, deps);
        deps.remove(primary);
        StringBuilder sb = new StringBuilder();
        List<String> order = new ArrayList<>();
        order.add(primary);
        order.addAll(deps);
        for (String t : order) {
            sb.append(t).append('(');
            boolean first = true;
            for (Map<String, Object> f : fields(t)) {
                if (!first) sb.append(',');
                first = false;
                sb.append(Json.str(f.get("type"))).append(' ').append(Json.str(f.get("name")));
            }
            sb.append(')');
        }
        return sb.toString();
    }

    private void dependencies(String type, TreeSet<String> found) {
        String base = baseType(type);
        if (found.contains(base) || !types.containsKey(base)) return;
        found.add(base);
        for (Map<String, Object> f : fields(base)) dependencies(Json.str(f.get("type")), found);
    }

    private static String baseType(String type) {
        int i = type.indexOf('[');
        return i < 0 ? type : type.substring(0, i);
    }

    private List<Map<String, Object>> fields(String type) {
        List<Map<String, Object>> f = types.get(type);
        if (f == null) throw new IllegalArgumentException("unknown type " + type);
        return f;
    }

    private byte[] encodeData(String type, Map<String, Object> data) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (Map<String, Object> f : fields(type)) o.writeBytes(encodeValue(Json.str(f.get("type")), data.get(Json.str(f.get("name")))));
        return o.toByteArray();
    }

    private byte[] encodeValue(String type, Object value) {
        if (type.endsWith("]")) {
            String inner = type.substring(0, type.lastIndexOf('['));
            List<Object> items = Json.list(value);
            if (items == null) throw new IllegalArgumentException("array expected for " + type);
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            for (Object item : items) o.writeBytes(encodeValue(inner, item));
            return EthCrypto.keccak(o.toByteArray());
        }
        if (types.containsKey(type)) {
            return value == null ? new byte[32] : hashStruct(type, Json.map(value));
        }
        if (value == null) throw new IllegalArgumentException("missing value of type " + type);
        switch (type) {
            case "string":
                return EthCrypto.keccak(Json.str(value).getBytes(StandardCharsets.UTF_8));
            case "bytes":
                return EthCrypto.keccak(bytesOf(value));
            case "bool": {
                boolean b = value instanceof Boolean bb ? bb : Boolean.parseBoolean(Json.str(value)) || "1".equals(Json.str(value));
                return Codec.fixed(b ? BigInteger.ONE : BigInteger.ZERO, 32);
            }
            case "address":
                return Codec.fixed(new BigInteger(1, Codec.unhex(Json.str(value))), 32);
            default:
                break;
        }
        if (type.startsWith("bytes")) {
            byte[] b = bytesOf(value);
            if (b.length > 32) throw new IllegalArgumentException(type + " too long");
            byte[] out = new byte[32];
            System.arraycopy(b, 0, out, 0, b.length);
            return out;
        }
        if (type.startsWith("uint") || type.startsWith("int")) {
            BigInteger v = Json.bigInt(value);
            if (v.signum() < 0) v = v.add(BigInteger.ONE.shiftLeft(256));
            return Codec.fixed(v, 32);
        }
        throw new IllegalArgumentException("unsupported type " + type);
    }

    private static byte[] bytesOf(Object value) {
        if (value instanceof List<?> l) {
            byte[] b = new byte[l.size()];
            for (int i = 0; i < b.length; i++) b[i] = (byte) Json.bigInt(l.get(i)).intValue();
            return b;
        }
        String s = Json.str(value);
        if (Codec.isHex0x(s)) return Codec.unhex(s);
        return s.getBytes(StandardCharsets.UTF_8);
    }
}
