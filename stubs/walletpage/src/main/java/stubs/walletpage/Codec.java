// Part of a stand-in for the hosted wallet page (and its chain node), used by the tests and the example start.
package stubs.walletpage;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Base64;

/** Hex, Base58, Base64 and the Solana compact-u16 ("short vec") length prefix. */
public final class Codec {
    private Codec() {}

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    public static String hex(byte[] b) {
        char[] c = new char[b.length * 2];
        for (int i = 0; i < b.length; i++) {
            c[2 * i] = HEX[(b[i] >> 4) & 0xf];
            c[2 * i + 1] = HEX[b[i] & 0xf];
        }
        return new String(c);
    }

    /** "0x" + lowercase hex. */
    public static String hex0x(byte[] b) {
        return "0x" + hex(b);
    }

    public static boolean isHex0x(String s) {
        return s != null && s.length() >= 2 && (s.startsWith("0x") || s.startsWith("0X")) && s.substring(2).matches("[0-9a-fA-F]*");
    }

    /** Decodes hex with or without "0x"; an odd length gets a leading zero. */
    public static byte[] unhex(String s) {
        if (s.startsWith("0x") || s.startsWith("0X")) s = s.substring(2);
        if (s.length() % 2 != 0) s = "0" + s;
        byte[] out = new byte[s.length() / 2];
        for (int i = 0; i < out.length; i++) {
            int hi = Character.digit(s.charAt(2 * i), 16), lo = Character.digit(s.charAt(2 * i + 1), 16);
            if (hi < 0 || lo < 0) throw new IllegalArgumentException("not hex: " + s);
            out[i] = (byte) ((hi << 4) | lo);
        }
        return out;
    }

    /** Big-endian unsigned bytes of v, without leading zeros (zero gives an empty array). */
    public static byte[] minimal(BigInteger v) {
        if (v.signum() < 0) throw new IllegalArgumentException("negative");
        if (v.signum() == 0) return new byte[0];
        byte[] b = v.toByteArray();
        return b[0] == 0 ? Arrays.copyOfRange(b, 1, b.length) : b;
    }

    /** Big-endian unsigned bytes of v left-padded to len. */
    public static byte[] fixed(BigInteger v, int len) {
        byte[] m = minimal(v);
        if (m.length > len) throw new IllegalArgumentException("value too large for " + len + " bytes");
        byte[] out = new byte[len];
        System.arraycopy(m, 0, out, len - m.length, m.length);
        return out;
    }

    public static String quantity(BigInteger v) {
        return "0x" + v.toString(16);
    }

    public static byte[] concat(byte[]... parts) {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        for (byte[] p : parts) o.writeBytes(p);
        return o.toByteArray();
    }

    // ---------------------------------------------------------------- Base64

    public static String b64(byte[] b) {
        return Base64.getEncoder().encodeToString(b);
    }

    /** Standard or URL-safe Base64, padded or not. */
    public static byte[] unb64(String s) {
        s = s.trim().replace('-', '+').replace('_', '/');
        while (s.length() % 4 != 0) s += "=";
        return Base64.getDecoder().decode(s);
    }

    // ---------------------------------------------------------------- Base58 (Bitcoin alphabet)

    private static final String B58 = "123456789ABCDEFGHJKLMNPQRSTUVWXYZabcdefghijkmnopqrstuvwxyz";
    private static final BigInteger FIFTY_EIGHT = BigInteger.valueOf(58);

    public static String b58(byte[] b) {
        int zeros = 0;
        while (zeros < b.length && b[zeros] == 0) zeros++;
        BigInteger n = new BigInteger(1, b);
        StringBuilder sb = new StringBuilder();
        while (n.signum() > 0) {
            BigInteger[] qr = n.divideAndRemainder(FIFTY_EIGHT);
            sb.append(B58.charAt(qr[1].intValue()));
            n = qr[0];
        }
        for (int i = 0; i < zeros; i++) sb.append('1');
        return sb.reverse().toString();
    }

    public static byte[] unb58(String s) {
        BigInteger n = BigInteger.ZERO;
        int zeros = 0;
        while (zeros < s.length() && s.charAt(zeros) == '1') zeros++;
        for (int i = 0; i < s.length(); i++) {
            int d = B58.indexOf(s.charAt(i));
            if (d < 0) throw new IllegalArgumentException("not base58: " + s);
            n = n.multiply(FIFTY_EIGHT).add(BigInteger.valueOf(d));
        }
        byte[] body = minimal(n);
        byte[] out = new byte[zeros + body.length];
        System.arraycopy(body, 0, out, zeros, body.length);
        return out;
    }

    // ---------------------------------------------------------------- Solana compact-u16

    public static byte[] shortVec(int v) {
        // Any int is written, taking five bytes when large or negative, whereas Solana's
        // compact-u16 holds only 0 to 0xffff in at most three bytes.
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        do {
            int b = v & 0x7f;
            v >>>= 7;
            o.write(v == 0 ? b : b | 0x80);
        } while (v != 0);
        return o.toByteArray();
    }

    /** Reads a compact-u16 at off: returns {value, bytes read}. */
    public static int[] readShortVec(byte[] b, int off) {
        // This accepts up to 21 bits and non-canonical forms such as 0x80 0x00, which Solana's
        // decoder rejects.
        int value = 0;
        for (int i = 0; i < 3; i++) {
            if (off + i >= b.length) throw new IllegalArgumentException("truncated length prefix");
            int x = b[off + i] & 0xff;
            value |= (x & 0x7f) << (7 * i);
            if ((x & 0x80) == 0) return new int[] {value, i + 1};
        }
        throw new IllegalArgumentException("bad length prefix");
    }
}
