// Part of a stand-in for the auth server, used by the tests and the example start.
package stubs.server;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.AlgorithmParameters;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.MessageDigest;
import java.security.PublicKey;
import java.security.Signature;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.security.spec.ECParameterSpec;
import java.security.spec.ECPoint;
import java.security.spec.ECPublicKeySpec;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The WebAuthn checks the passkey routes need, with JDK crypto: a small CBOR reader (attestation objects and
 * COSE keys), authenticator data, client data, COSE EC2 / P-256 keys and ES256 assertion signatures.
 */
public final class WebAuthn {
    private WebAuthn() {}

    static final int FLAG_UP = 0x01;
    static final int FLAG_UV = 0x04;
    static final int FLAG_AT = 0x40;
    static final int FLAG_ED = 0x80;

    // ---------------------------------------------------------------- encodings

    /** Decodes base64url (padded or not) and, as a fallback, standard base64. */
    public static byte[] b64(String s) {
        if (s == null) throw ApiError.badRequest("invalid_passkey_response", "A base64 field is missing");
        String t = s.trim();
        try {
            if (t.indexOf('+') >= 0 || t.indexOf('/') >= 0) return Base64.getDecoder().decode(t);
            return Base64.getUrlDecoder().decode(t);
        } catch (IllegalArgumentException e) {
            throw ApiError.badRequest("invalid_passkey_response", "Not base64: " + shorten(t));
        }
    }

    public static String b64url(byte[] b) { return Base64.getUrlEncoder().withoutPadding().encodeToString(b); }

    public static byte[] sha256(byte[] b) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(b);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String shorten(String s) { return s.length() > 24 ? s.substring(0, 24) + "…" : s; }

    // ---------------------------------------------------------------- CBOR (read only)

    /** Reads one CBOR item: Long / BigInteger, byte[], String, List, Map (keys as read), Boolean, null, Double. */
    public static Object cbor(byte[] data) {
        Cbor c = new Cbor(data, 0);
        Object v = c.item();
        if (c.i != data.length) throw ApiError.badRequest("invalid_passkey_response", "Trailing bytes after CBOR item");
        return v;
    }

    /** A CBOR reader over a byte array; {@code i} is the next offset (so callers can find where an item ends). */
    static final class Cbor {
        final byte[] b;
        int i;

        Cbor(byte[] b, int start) {
            this.b = b;
            this.i = start;
        }

        private int u8() {
            if (i >= b.length) throw ApiError.badRequest("invalid_passkey_response", "CBOR ends early");
            return b[i++] & 0xff;
        }

        private long arg(int info) {
            if (info < 24) return info;
            int n = switch (info) {
                case 24 -> 1;
                case 25 -> 2;
                case 26 -> 4;
                case 27 -> 8;
                // CBOR allows indefinite-length strings, arrays and maps, but this reader refuses
                // them.
                default -> throw ApiError.badRequest("invalid_passkey_response", "Indefinite CBOR lengths are not accepted");
            };
            long v = 0;
            for (int k = 0; k < n; k++) v = (v << 8) | u8();
            return v;
        }

        private int len(long v) {
            if (v < 0 || v > b.length - i) throw ApiError.badRequest("invalid_passkey_response", "CBOR length out of range");
            return (int) v;
        }

        Object item() {
            int head = u8();
            int major = head >>> 5, info = head & 0x1f;
            switch (major) {
                case 0: return arg(info);
                case 1: return -1 - arg(info);
                case 2: {
                    int n = len(arg(info));
                    byte[] out = Arrays.copyOfRange(b, i, i + n);
                    i += n;
                    return out;
                }
                case 3: {
                    int n = len(arg(info));
                    String s = new String(b, i, n, StandardCharsets.UTF_8);
                    i += n;
                    return s;
                }
                case 4: {
                    long n = arg(info);
                    List<Object> l = new ArrayList<>();
                    for (long k = 0; k < n; k++) l.add(item());
                    return l;
                }
                case 5: {
                    long n = arg(info);
                    Map<Object, Object> m = new LinkedHashMap<>();
                    for (long k = 0; k < n; k++) {
                        Object key = item();
                        m.put(key, item());
                    }
                    return m;
                }
                case 6: arg(info); return item(); // tags are dropped
                default:
                    if (info == 20) return Boolean.FALSE;
                    if (info == 21) return Boolean.TRUE;
                    if (info == 22 || info == 23) return null;
                    // Only 8-byte floats are read here. Half and single precision (info 25 and
                    // 26), which CBOR defines, are refused as unsupported simple values.
                    if (info == 27) return Double.longBitsToDouble(arg(info));
                    throw ApiError.badRequest("invalid_passkey_response", "Unsupported CBOR simple value " + info);
            }
        }
    }

    // ---------------------------------------------------------------- authenticator data

    /** Parsed authenticator data; credential fields are set only when the AT flag is. */
    public record AuthData(byte[] raw, byte[] rpIdHash, int flags, long signCount, byte[] aaguid, byte[] credentialId,
                           Map<Object, Object> coseKey, byte[] coseKeyBytes) {
        public boolean userPresent() { return (flags & FLAG_UP) != 0; }
        public boolean userVerified() { return (flags & FLAG_UV) != 0; }
    }

    public static AuthData authData(byte[] a) {
        if (a.length < 37) throw ApiError.badRequest("invalid_passkey_response", "Authenticator data is too short");
        byte[] rpIdHash = Arrays.copyOfRange(a, 0, 32);
        int flags = a[32] & 0xff;
        long count = ((long) (a[33] & 0xff) << 24) | ((a[34] & 0xff) << 16) | ((a[35] & 0xff) << 8) | (a[36] & 0xff);
        if ((flags & FLAG_AT) == 0) return new AuthData(a, rpIdHash, flags, count, null, null, null, null);
        if (a.length < 37 + 18) throw ApiError.badRequest("invalid_passkey_response", "Attested credential data is too short");
        byte[] aaguid = Arrays.copyOfRange(a, 37, 53);
        int idLen = ((a[53] & 0xff) << 8) | (a[54] & 0xff);
        if (55 + idLen > a.length) throw ApiError.badRequest("invalid_passkey_response", "Credential id overruns the data");
        byte[] credId = Arrays.copyOfRange(a, 55, 55 + idLen);
        Cbor c = new Cbor(a, 55 + idLen);
        Object key = c.item();
        if (!(key instanceof Map<?, ?>)) throw ApiError.badRequest("invalid_passkey_response", "The credential public key is not a CBOR map");
        byte[] keyBytes = Arrays.copyOfRange(a, 55 + idLen, c.i);
        // Extension outputs are read only to step past them, so the trailing-bytes check can run;
        // they are not kept in the returned AuthData.
        if ((flags & FLAG_ED) != 0) c.item(); // extensions
        if (c.i != a.length) throw ApiError.badRequest("invalid_passkey_response", "Trailing bytes in authenticator data");
        @SuppressWarnings("unchecked")
        Map<Object, Object> cose = (Map<Object, Object>) key;
        return new AuthData(a, rpIdHash, flags, count, aaguid, credId, cose, keyBytes);
    }

    // ---------------------------------------------------------------- client data

    /** clientDataJSON checked for its type and parsed; returns the map. */
    public static Map<String, Object> clientData(byte[] json, String wantType) {
        Map<String, Object> m;
        try {
            m = Json.parseObject(new String(json, StandardCharsets.UTF_8));
        } catch (IllegalArgumentException e) {
            throw ApiError.badRequest("invalid_passkey_response", "clientDataJSON is not JSON: " + e.getMessage());
        }
        if (!wantType.equals(m.get("type"))) {
            throw ApiError.badRequest("invalid_passkey_response", "clientDataJSON type is " + m.get("type") + ", not " + wantType);
        }
        if (!(m.get("challenge") instanceof String)) throw ApiError.badRequest("invalid_passkey_response", "clientDataJSON has no challenge");
        return m;
    }

    /**
     * The origin fits the relying party when it is https://rpId (or a subdomain, any port), http on a loopback
     * rp id, or an Android app origin (android:apk-key-hash:...), which the platform sets for native apps.
     */
    public static boolean originFits(String origin, String rpId) {
        if (origin == null) return false;
        if (origin.startsWith("android:apk-key-hash:")) return true;
        java.net.URI u;
        try {
            u = java.net.URI.create(origin);
        } catch (IllegalArgumentException e) {
            return false;
        }
        String host = u.getHost();
        if (host == null) return false;
        boolean hostOk = host.equalsIgnoreCase(rpId) || host.toLowerCase().endsWith("." + rpId.toLowerCase());
        if (!hostOk) return false;
        if ("https".equals(u.getScheme())) return true;
        return "http".equals(u.getScheme()) && (rpId.equals("localhost") || rpId.equals("127.0.0.1"));
    }

    // ---------------------------------------------------------------- COSE keys and signatures

    private static final ECParameterSpec P256 = p256();
    private static final BigInteger P = new BigInteger("ffffffff00000001000000000000000000000000ffffffffffffffffffffffff", 16);
    private static final BigInteger B = new BigInteger("5ac635d8aa3a93e7b3ebbd55769886bc651d06b0cc53b0f63bce3c3e27d2604b", 16);

    private static ECParameterSpec p256() {
        try {
            AlgorithmParameters ap = AlgorithmParameters.getInstance("EC");
            ap.init(new ECGenParameterSpec("secp256r1"));
            return ap.getParameterSpec(ECParameterSpec.class);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static long num(Object o) { return o instanceof Number n ? n.longValue() : Long.MIN_VALUE; }

    /** A COSE EC2 key with alg ES256 (-7) on P-256 (crv 1), checked to lie on the curve. */
    public static ECPublicKey coseP256(Map<Object, Object> cose) {
        if (num(cose.get(1L)) != 2) throw ApiError.badRequest("unsupported_passkey", "Only EC2 keys are accepted (kty 2)");
        if (num(cose.get(3L)) != -7) throw ApiError.badRequest("unsupported_passkey", "Only ES256 keys are accepted (alg -7)");
        if (num(cose.get(-1L)) != 1) throw ApiError.badRequest("unsupported_passkey", "Only P-256 keys are accepted (crv 1)");
        if (!(cose.get(-2L) instanceof byte[] x) || !(cose.get(-3L) instanceof byte[] y) || x.length != 32 || y.length != 32) {
            throw ApiError.badRequest("invalid_passkey_response", "The COSE key needs 32-byte x and y");
        }
        BigInteger bx = new BigInteger(1, x), by = new BigInteger(1, y);
        BigInteger lhs = by.multiply(by).mod(P);
        BigInteger rhs = bx.pow(3).subtract(bx.multiply(BigInteger.valueOf(3))).add(B).mod(P);
        if (bx.compareTo(P) >= 0 || by.compareTo(P) >= 0 || !lhs.equals(rhs)) {
            throw ApiError.badRequest("invalid_passkey_response", "The public key is not a P-256 point");
        }
        try {
            PublicKey k = KeyFactory.getInstance("EC").generatePublic(new ECPublicKeySpec(new ECPoint(bx, by), P256));
            return (ECPublicKey) k;
        } catch (GeneralSecurityException e) {
            throw ApiError.badRequest("invalid_passkey_response", "Bad public key: " + e.getMessage());
        }
    }

    /** ES256 over authenticatorData || SHA-256(clientDataJSON); the signature is DER (or raw r||s, 64 bytes). */
    public static boolean verifyAssertion(PublicKey key, byte[] authData, byte[] clientDataJson, byte[] sig) {
        try {
            Signature v = Signature.getInstance("SHA256withECDSA");
            v.initVerify(key);
            v.update(authData);
            v.update(sha256(clientDataJson));
            return v.verify(sig.length == 64 ? rawToDer(sig) : sig);
        } catch (GeneralSecurityException | RuntimeException e) {
            return false;
        }
    }

    static byte[] rawToDer(byte[] raw) {
        byte[] r = new BigInteger(1, Arrays.copyOfRange(raw, 0, 32)).toByteArray();
        byte[] s = new BigInteger(1, Arrays.copyOfRange(raw, 32, 64)).toByteArray();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0x30);
        out.write(4 + r.length + s.length);
        out.write(0x02);
        out.write(r.length);
        out.writeBytes(r);
        out.write(0x02);
        out.write(s.length);
        out.writeBytes(s);
        return out.toByteArray();
    }
}
