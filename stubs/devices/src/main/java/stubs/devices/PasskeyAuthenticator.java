// A stand-in device: the platform passkey authenticator (what the phone's credential manager does), with a
// real P-256 key pair per credential and real WebAuthn answers ("none" attestation, ES256 assertions).
package stubs.devices;

import java.io.ByteArrayOutputStream;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.security.Signature;
import java.security.interfaces.ECPublicKey;
import java.security.spec.ECGenParameterSpec;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Creates and uses passkeys the way the client's passkey handler expects the platform to.
 *
 * <p>{@link #createCredential(String)} takes the creation options JSON the client hands to the platform (its
 * RegistrationOptions, camelCase: challenge, rp {id, name}, user {id, name, displayName}, pubKeyCredParams,
 * timeout, authenticatorSelection, excludeCredentials, attestation; snake_case keys are read too) and returns the
 * registration response JSON the client parses (PasskeyRegistrationResponse: type, id, rawId, response
 * {clientDataJSON, attestationObject, transports, publicKeyAlgorithm, publicKey, authenticatorData},
 * authenticatorAttachment, clientExtensionResults). {@link #getAssertion(String)} takes the request options
 * (AuthenticationOptions: challenge, rpId, timeout, userVerification, allowCredentials) and returns the
 * assertion JSON (PasskeyAuthenticationResponse: type, id, rawId, response {clientDataJSON, authenticatorData,
 * signature, userHandle}, authenticatorAttachment, clientExtensionResults). Binary values are base64url without
 * padding; the signature is ASN.1 DER, as platforms give it.
 *
 * <p>clientDataJSON carries the origin set with {@link #origin(String)}; by default an Android app origin
 * ("android:apk-key-hash:..."), as the platform reports for a native app. The sign counter starts at 0 and grows
 * by one per assertion unless {@link #counting(boolean)} turns that off (counter always 0, like many passkeys).
 * Failures (no matching credential, an excluded credential already here, no ES256 in pubKeyCredParams) throw
 * IllegalStateException, where the platform would fail the call.
 */
public final class PasskeyAuthenticator {
    /** One credential this authenticator holds. */
    public static final class Credential {
        public final String id;
        public final String rpId;
        public final String userHandle;
        public final String userName;
        public final KeyPair keyPair;
        volatile long signCount;

        Credential(String id, String rpId, String userHandle, String userName, KeyPair keyPair) {
            this.id = id;
            this.rpId = rpId;
            this.userHandle = userHandle;
            this.userName = userName;
            this.keyPair = keyPair;
        }

        public long signCount() { return signCount; }
    }

    private static final SecureRandom RNG = new SecureRandom();
    private static final Base64.Encoder B64 = Base64.getUrlEncoder().withoutPadding();

    private final List<Credential> credentials = new ArrayList<>();
    /**
     * Derived from a fixed text rather than the app's signing certificate, whose SHA-256 is what
     * Android puts in an apk-key-hash origin.
     */
    private volatile String origin = "android:apk-key-hash:" + B64.encodeToString(sha256("stand-in app signing certificate".getBytes(StandardCharsets.UTF_8)));
    private volatile boolean counting = true;

    /** The origin written into clientDataJSON (for example "https://example.com"). */
    public PasskeyAuthenticator origin(String o) { origin = o; return this; }

    public PasskeyAuthenticator counting(boolean on) { counting = on; return this; }

    public synchronized List<Credential> credentials() { return new ArrayList<>(credentials); }

    /** Drops a credential (as when the user deletes the passkey on the phone). */
    public synchronized boolean forget(String credentialId) { return credentials.removeIf(c -> c.id.equals(credentialId)); }

    // ---------------------------------------------------------------- registration

    /** Registration: creation options JSON in, registration response JSON out. */
    public String createCredential(String optionsJson) {
        Map<String, Object> o = DeviceJson.parseObject(optionsJson);
        String challenge = normalize(str(o, "challenge", "challenge"));
        Map<String, Object> rp = map(o.get("rp"));
        Map<String, Object> user = map(o.get("user"));
        String rpId = str(rp, "id", "id");
        if (rpId == null) throw new IllegalStateException("The options name no rp id");
        String userHandle = str(user, "id", "id");
        boolean es256 = false;
        Object params = o.containsKey("pubKeyCredParams") ? o.get("pubKeyCredParams") : o.get("pub_key_cred_params");
        if (params instanceof List<?> l) {
            for (Object p : l) es256 |= p instanceof Map<?, ?> m && m.get("alg") instanceof Number n && n.longValue() == -7;
        }
        if (!es256) throw new IllegalStateException("NotSupportedError: ES256 (-7) is not among pubKeyCredParams");
        Object exclude = o.containsKey("excludeCredentials") ? o.get("excludeCredentials") : o.get("exclude_credentials");
        synchronized (this) {
            if (exclude instanceof List<?> l) {
                for (Object e : l) {
                    String id = e instanceof Map<?, ?> m && m.get("id") != null ? normalize(m.get("id").toString()) : null;
                    for (Credential c : credentials) {
                        if (c.id.equals(id) && c.rpId.equals(rpId)) throw new IllegalStateException("InvalidStateError: this authenticator already holds an excluded credential");
                    }
                }
            }
        }

        KeyPair kp = newKeyPair();
        byte[] credId = new byte[32];
        RNG.nextBytes(credId);
        String id = B64.encodeToString(credId);
        Credential cred = new Credential(id, rpId, userHandle, str(user, "name", "name"), kp);

        byte[] cose = coseKey((ECPublicKey) kp.getPublic());
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        ad.writeBytes(sha256(rpId.getBytes(StandardCharsets.UTF_8)));
        // Claims user verification without any prompt, whereas the platform verifies the user
        // before it creates the key.
        ad.write(0x45); // UP | UV | AT
        ad.writeBytes(new byte[4]); // sign count 0
        ad.writeBytes(new byte[16]); // AAGUID: none
        ad.write(credId.length >> 8);
        ad.write(credId.length & 0xff);
        ad.writeBytes(credId);
        ad.writeBytes(cose);
        byte[] authData = ad.toByteArray();

        ByteArrayOutputStream att = new ByteArrayOutputStream();
        att.write(0xa3);
        cborText(att, "fmt");
        cborText(att, "none");
        cborText(att, "attStmt");
        att.write(0xa0);
        cborText(att, "authData");
        cborBytes(att, authData);

        byte[] clientData = clientData("webauthn.create", challenge);
        synchronized (this) {
            credentials.add(cred);
        }
        Map<String, Object> response = DeviceJson.obj(
                "clientDataJSON", B64.encodeToString(clientData),
                "attestationObject", B64.encodeToString(att.toByteArray()),
                "transports", List.of("internal", "hybrid"),
                "publicKeyAlgorithm", -7L,
                "publicKey", B64.encodeToString(kp.getPublic().getEncoded()),
                "authenticatorData", B64.encodeToString(authData));
        return DeviceJson.write(DeviceJson.obj("type", "public-key", "id", id, "rawId", id, "response", response,
                "authenticatorAttachment", "platform", "clientExtensionResults", new LinkedHashMap<>()));
    }

    // ---------------------------------------------------------------- assertion

    /** Sign-in: request options JSON in, signed assertion response JSON out. */
    public String getAssertion(String optionsJson) {
        Map<String, Object> o = DeviceJson.parseObject(optionsJson);
        String challenge = normalize(str(o, "challenge", "challenge"));
        String rpId = str(o, "rpId", "rp_id");
        if (rpId == null) throw new IllegalStateException("The options name no rp id");
        Object allow = o.containsKey("allowCredentials") ? o.get("allowCredentials") : o.get("allow_credentials");
        Credential cred = null;
        synchronized (this) {
            if (allow instanceof List<?> l && !l.isEmpty()) {
                outer:
                for (Object a : l) {
                    String id = a instanceof Map<?, ?> m && m.get("id") != null ? normalize(m.get("id").toString()) : null;
                    for (Credential c : credentials) {
                        if (c.id.equals(id) && c.rpId.equals(rpId)) { cred = c; break outer; }
                    }
                }
            } else {
                // Without allowCredentials the newest passkey for the rp is used, whereas the
                // platform lets the user pick one.
                for (Credential c : credentials) if (c.rpId.equals(rpId)) cred = c; // the newest one
            }
            if (cred == null) throw new IllegalStateException("NoCredentialException: no passkey for " + rpId + " on this device");
            if (counting) cred.signCount++;
        }
        long count = cred.signCount;
        ByteArrayOutputStream ad = new ByteArrayOutputStream();
        ad.writeBytes(sha256(rpId.getBytes(StandardCharsets.UTF_8)));
        ad.write(0x05); // UP | UV
        ad.write((int) (count >>> 24));
        ad.write((int) (count >>> 16));
        ad.write((int) (count >>> 8));
        ad.write((int) count);
        byte[] authData = ad.toByteArray();
        byte[] clientData = clientData("webauthn.get", challenge);
        byte[] sig;
        try {
            Signature s = Signature.getInstance("SHA256withECDSA");
            s.initSign(cred.keyPair.getPrivate());
            s.update(authData);
            s.update(sha256(clientData));
            sig = s.sign();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
        Map<String, Object> response = DeviceJson.obj(
                "clientDataJSON", B64.encodeToString(clientData),
                "authenticatorData", B64.encodeToString(authData),
                "signature", B64.encodeToString(sig),
                "userHandle", cred.userHandle);
        return DeviceJson.write(DeviceJson.obj("type", "public-key", "id", cred.id, "rawId", cred.id, "response", response,
                "authenticatorAttachment", "platform", "clientExtensionResults", new LinkedHashMap<>()));
    }

    /**
     * The same response with the server's snake_case keys (rawId → raw_id, clientDataJSON → client_data_json, ...),
     * for a caller that talks to the auth server without the client in between.
     */
    public static String toServerForm(String responseJson) {
        return DeviceJson.write(snake(DeviceJson.parse(responseJson)));
    }

    private static Object snake(Object v) {
        if (v instanceof Map<?, ?> m) {
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : m.entrySet()) {
                String k = e.getKey().toString();
                String s = k.equals("clientDataJSON") ? "client_data_json" : k.replaceAll("([a-z0-9])([A-Z])", "$1_$2").toLowerCase();
                out.put(s, snake(e.getValue()));
            }
            return out;
        }
        if (v instanceof List<?> l) {
            List<Object> out = new ArrayList<>();
            for (Object o : l) out.add(snake(o));
            return out;
        }
        return v;
    }

    // ---------------------------------------------------------------- helpers

    private byte[] clientData(String type, String challenge) {
        return DeviceJson.write(DeviceJson.obj("type", type, "challenge", challenge, "origin", origin, "crossOrigin", false))
                .getBytes(StandardCharsets.UTF_8);
    }

    /** base64 / base64url text → base64url without padding. */
    private static String normalize(String s) {
        if (s == null) throw new IllegalStateException("The options have no challenge");
        String t = s.trim();
        byte[] b = (t.indexOf('+') >= 0 || t.indexOf('/') >= 0) ? Base64.getDecoder().decode(t) : Base64.getUrlDecoder().decode(t);
        return B64.encodeToString(b);
    }

    @SuppressWarnings("unchecked")
    private static Map<String, Object> map(Object o) {
        if (!(o instanceof Map<?, ?>)) throw new IllegalStateException("The options lack an object field");
        return (Map<String, Object>) o;
    }

    private static String str(Map<String, Object> m, String camel, String snake) {
        Object v = m.get(camel);
        if (v == null) v = m.get(snake);
        return v == null ? null : v.toString();
    }

    private static KeyPair newKeyPair() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
            g.initialize(new ECGenParameterSpec("secp256r1"), RNG);
            return g.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    private static byte[] sha256(byte[] b) {
        try {
            return MessageDigest.getInstance("SHA-256").digest(b);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** COSE_Key {1: 2 (EC2), 3: -7 (ES256), -1: 1 (P-256), -2: x, -3: y} in CBOR. */
    private static byte[] coseKey(ECPublicKey k) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(0xa5);
        out.write(0x01); out.write(0x02);
        out.write(0x03); out.write(0x26);
        out.write(0x20); out.write(0x01);
        out.write(0x21); cborBytes(out, fixed32(k.getW().getAffineX()));
        out.write(0x22); cborBytes(out, fixed32(k.getW().getAffineY()));
        return out.toByteArray();
    }

    private static byte[] fixed32(BigInteger v) {
        byte[] b = v.toByteArray();
        byte[] out = new byte[32];
        int n = Math.min(b.length, 32);
        System.arraycopy(b, b.length - n, out, 32 - n, n);
        return out;
    }

    private static void cborHead(ByteArrayOutputStream out, int major, int len) {
        if (len < 24) {
            out.write((major << 5) | len);
        } else if (len < 256) {
            out.write((major << 5) | 24);
            out.write(len);
        } else {
            out.write((major << 5) | 25);
            out.write(len >> 8);
            out.write(len & 0xff);
        }
    }

    private static void cborBytes(ByteArrayOutputStream out, byte[] b) {
        cborHead(out, 2, b.length);
        out.writeBytes(b);
    }

    private static void cborText(ByteArrayOutputStream out, String s) {
        byte[] b = s.getBytes(StandardCharsets.UTF_8);
        cborHead(out, 3, b.length);
        out.writeBytes(b);
    }
}
