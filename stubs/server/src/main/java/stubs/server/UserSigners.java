// Part of a stand-in for the auth server, used by the tests and the example start.
package stubs.server;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.ECGenParameterSpec;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import org.bouncycastle.asn1.x509.SubjectPublicKeyInfo;
import org.bouncycastle.crypto.params.AsymmetricKeyParameter;
import org.bouncycastle.crypto.params.ECPublicKeyParameters;
import org.bouncycastle.crypto.hpke.HPKE;
import org.bouncycastle.crypto.util.PublicKeyFactory;

/**
 * The user-signer key: a P-256 key pair per user that the client signs wallet-API requests with.
 *
 * <p>Route: {@code POST user_signer/key} (Bearer) {"recipient_public_key": base64 DER SubjectPublicKeyInfo of a
 * P-256 key (named or explicit curve)} → {"ciphertext", "encapsulated_key" (both base64), "expires_at" (epoch
 * ms)}. The plaintext is the UTF-8 base64 of the PKCS#8 private key, sealed with HPKE base mode (DHKEM P-256 +
 * HKDF-SHA256, HKDF-SHA256, ChaCha20-Poly1305), empty info and aad. A user keeps one key until it expires
 * ({@link #ttl}); the next call after that makes a new one. The public keys of unexpired keys are kept and
 * {@link #verify} checks authorization signatures (base64 DER ECDSA P-256 / SHA-256) against them.
 */
public final class UserSigners {
    /** One key handed out. */
    public record Key(KeyPair pair, long expiresAt) {
        public PublicKey publicKey() { return pair.getPublic(); }
        public String privateKeyBase64() { return Base64.getEncoder().encodeToString(pair.getPrivate().getEncoded()); }
    }

    private final AuthServer server;
    /** User id → keys, newest last; expired keys are dropped when the list is next touched. */
    private final Map<String, List<Key>> keys = new ConcurrentHashMap<>();
    volatile Duration ttl = Duration.ofHours(1);

    UserSigners(AuthServer server) {
        this.server = server;
    }

    void routes(Router r) {
        r.post("user_signer/key", this::keyRoute);
    }

    // ---------------------------------------------------------------- keys

    /** The user's current key, made now when there is none or the last one has expired. */
    public synchronized Key current(String userId) {
        List<Key> list = live(userId);
        if (!list.isEmpty()) return list.get(list.size() - 1);
        Key k = new Key(newPair(), server.nowMillis() + ttl.toMillis());
        list.add(k);
        return k;
    }

    /** The user's unexpired keys, oldest first. */
    public synchronized List<Key> keys(String userId) { return new ArrayList<>(live(userId)); }

    /** Drops the user's keys (the next key call makes a new one; signatures by the old ones are refused). */
    public synchronized void revoke(String userId) { keys.remove(userId); }

    private List<Key> live(String userId) {
        List<Key> list = keys.computeIfAbsent(userId, k -> new ArrayList<>());
        long now = server.nowMillis();
        list.removeIf(k -> k.expiresAt <= now);
        return list;
    }

    /** Whether {@code signatureDer} is a P-256 ECDSA (SHA-256) signature over {@code data} by an unexpired key of the user. */
    public boolean verify(String userId, byte[] data, byte[] signatureDer) {
        for (Key k : keys(userId)) {
            try {
                Signature v = Signature.getInstance("SHA256withECDSA");
                v.initVerify(k.publicKey());
                v.update(data);
                if (v.verify(signatureDer)) return true;
            } catch (GeneralSecurityException | RuntimeException ignored) {
                // a malformed signature fails for every key
            }
        }
        return false;
    }

    private static KeyPair newPair() {
        try {
            KeyPairGenerator g = KeyPairGenerator.getInstance("EC");
            g.initialize(new ECGenParameterSpec("secp256r1"));
            return g.generateKeyPair();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---------------------------------------------------------------- HPKE

    /** Seals {@code plaintext} to a P-256 recipient key: {ciphertext, encapsulated key}. */
    public static byte[][] seal(byte[] recipientSpki, byte[] plaintext) {
        AsymmetricKeyParameter pkR;
        try {
            pkR = PublicKeyFactory.createKey(SubjectPublicKeyInfo.getInstance(recipientSpki));
        } catch (Exception e) {
            throw ApiError.badRequest("invalid_recipient_public_key", "The recipient key is not a DER SubjectPublicKeyInfo: " + e.getMessage());
        }
        if (!(pkR instanceof ECPublicKeyParameters ec) || ec.getParameters().getCurve().getFieldSize() != 256
                || !ec.getParameters().getN().equals(org.bouncycastle.asn1.nist.NISTNamedCurves.getByName("P-256").getN())) {
            throw ApiError.badRequest("invalid_recipient_public_key", "The recipient key must be a P-256 key");
        }
        HPKE hpke = new HPKE(HPKE.mode_base, HPKE.kem_P256_SHA256, HPKE.kdf_HKDF_SHA256, HPKE.aead_CHACHA20_POLY1305);
        try {
            return hpke.seal(pkR, new byte[0], new byte[0], plaintext, null, null, null);
        } catch (Exception e) {
            throw ApiError.badRequest("invalid_recipient_public_key", "HPKE seal failed: " + e.getMessage());
        }
    }

    // ---------------------------------------------------------------- route

    private Object keyRoute(Request r) {
        Users.User u = server.sessions.user(r);
        String recipient = r.need("recipient_public_key");
        byte[] spki;
        try {
            spki = Base64.getDecoder().decode(recipient.replaceAll("\\s", ""));
        } catch (IllegalArgumentException e) {
            throw ApiError.badRequest("invalid_recipient_public_key", "recipient_public_key is not base64");
        }
        Key k = current(u.id);
        byte[][] sealed = seal(spki, k.privateKeyBase64().getBytes(StandardCharsets.UTF_8));
        Base64.Encoder b64 = Base64.getEncoder();
        return Json.obj("ciphertext", b64.encodeToString(sealed[0]), "encapsulated_key", b64.encodeToString(sealed[1]),
                "expires_at", k.expiresAt);
    }
}
