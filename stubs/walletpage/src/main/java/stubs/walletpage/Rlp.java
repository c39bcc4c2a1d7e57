// Part of a stand-in for the hosted wallet page (and its chain node), used by the tests and the example start.
package stubs.walletpage;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Recursive Length Prefix encoding: items are byte[] or BigInteger (strings) and List (lists). */
public final class Rlp {
    private Rlp() {}

    public static byte[] encode(Object item) {
        if (item instanceof byte[] b) {
            if (b.length == 1 && (b[0] & 0xff) < 0x80) return b;
            return Codec.concat(prefix(0x80, b.length), b);
        }
        if (item instanceof BigInteger v) return encode(Codec.minimal(v));
        if (item instanceof Long v) return encode(BigInteger.valueOf(v));
        if (item instanceof Integer v) return encode(BigInteger.valueOf(v));
        if (item instanceof List<?> l) {
            ByteArrayOutputStream o = new ByteArrayOutputStream();
            for (Object x : l) o.writeBytes(encode(x));
            byte[] payload = o.toByteArray();
            return Codec.concat(prefix(0xc0, payload.length), payload);
        }
        throw new IllegalArgumentException("not an RLP item: " + item);
    }

    private static byte[] prefix(int offset, int len) {
        if (len < 56) return new byte[] {(byte) (offset + len)};
        byte[] l = Codec.minimal(BigInteger.valueOf(len));
        return Codec.concat(new byte[] {(byte) (offset + 55 + l.length)}, l);
    }

    /** Decodes exactly one item filling all of data: byte[] for strings, List for lists. */
    public static Object decode(byte[] data) {
        int[] end = new int[1];
        Object o = decode(data, 0, data.length, end);
        if (end[0] != data.length) throw new IllegalArgumentException("trailing bytes after RLP item");
        return o;
    }

    /**
     * Unlike strict Ethereum RLP decoders, which reject non-canonical input, this stub accepts it:
     * a single byte below 0x80 behind an 0x81 prefix, the long length form for a payload under 56
     * bytes, and length bytes with leading zeros.
     */
    private static Object decode(byte[] d, int off, int limit, int[] end) {
        if (off >= limit) throw new IllegalArgumentException("truncated RLP");
        int p = d[off] & 0xff;
        if (p < 0x80) {
            end[0] = off + 1;
            return new byte[] {(byte) p};
        }
        boolean isList = p >= 0xc0;
        int base = isList ? 0xc0 : 0x80;
        int start, len;
        if (p - base < 56) {
            len = p - base;
            start = off + 1;
        } else {
            int ll = p - base - 55;
            if (off + 1 + ll > limit) throw new IllegalArgumentException("truncated RLP length");
            len = new BigInteger(1, Arrays.copyOfRange(d, off + 1, off + 1 + ll)).intValueExact();
            start = off + 1 + ll;
        }
        if (start + len > limit) throw new IllegalArgumentException("truncated RLP payload");
        end[0] = start + len;
        if (!isList) return Arrays.copyOfRange(d, start, start + len);
        List<Object> items = new ArrayList<>();
        int pos = start;
        int[] e = new int[1];
        while (pos < start + len) {
            items.add(decode(d, pos, start + len, e));
            pos = e[0];
        }
        return items;
    }
}
