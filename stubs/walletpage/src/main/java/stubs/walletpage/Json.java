// Part of a stand-in for the hosted wallet page (and its chain node), used by the tests and the example start.
package stubs.walletpage;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * JSON over plain Java values, read and written by the server stand-in's {@link stubs.server.Json},
 * with the typed access helpers the page uses.
 */
public final class Json {
    private Json() {}

    /** An ordered map from key/value pairs: {@code Json.obj("a", 1, "b", "x")}. Null values are kept. */
    public static Map<String, Object> obj(Object... kv) {
        if (kv.length % 2 != 0) throw new IllegalArgumentException("odd number of arguments");
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    public static String write(Object v) {
        return stubs.server.Json.write(v);
    }

    public static Object parse(String text) {
        return stubs.server.Json.parse(text);
    }

    public static Map<String, Object> parseObject(String text) {
        return stubs.server.Json.parseObject(text);
    }

    // ---------------------------------------------------------------- typed access helpers

    @SuppressWarnings("unchecked")
    public static Map<String, Object> map(Object v) {
        return v instanceof Map ? (Map<String, Object>) v : null;
    }

    @SuppressWarnings("unchecked")
    public static List<Object> list(Object v) {
        return v instanceof List ? (List<Object>) v : null;
    }

    /** The value as text: strings as they are, numbers and booleans printed, anything else null. */
    public static String str(Object v) {
        if (v instanceof String s) return s;
        if (v instanceof Number || v instanceof Boolean) return String.valueOf(v);
        return null;
    }

    /** The value as an integer: JSON numbers, decimal strings, 0x-hex strings; null when absent or blank. */
    public static BigInteger bigInt(Object v) {
        if (v == null) return null;
        if (v instanceof BigInteger b) return b;
        if (v instanceof Long || v instanceof Integer || v instanceof Short || v instanceof Byte) return BigInteger.valueOf(((Number) v).longValue());
        if (v instanceof BigDecimal d) return d.toBigIntegerExact();
        if (v instanceof Number n) return new BigDecimal(n.toString()).toBigIntegerExact();
        if (v instanceof String s) {
            s = s.trim();
            if (s.isEmpty()) return null;
            if (s.startsWith("0x") || s.startsWith("0X")) return s.length() == 2 ? BigInteger.ZERO : new BigInteger(s.substring(2), 16);
            return new BigInteger(s);
        }
        throw new IllegalArgumentException("not a number: " + v);
    }
}
