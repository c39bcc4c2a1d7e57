package app.crypto;

import kotlin.io.encoding.Base64;
import kotlin.text.Charsets;
import org.bouncycastle.crypto.AsymmetricCipherKeyPair;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.hpke.HPKE;
import org.bouncycastle.crypto.util.SubjectPublicKeyInfoFactory;

/**
 * Holds a freshly generated recipient EC key pair and opens single messages sent to it with an
 * HPKE base-mode scheme: DHKEM with KEM id 16 in the suite id, KDF id 1 and AEAD id 3, which is
 * ChaCha20-Poly1305.
 */
public final class HpkeCipher {

    public static final byte[] emptyAad;

    public static final byte[] emptyInfo;

    public final String publicKeyBase64;

    public final HPKE hpkeSuite;

    public final AsymmetricCipherKeyPair recipientKeys;

    /**
     * Generates the recipient key pair and publishes its public key as base64 of a DER
     * SubjectPublicKeyInfo. Any failure, checked or not, is rethrown unchanged through
     * sneakyThrow.
     */
    public HpkeCipher() {
        this.hpkeSuite = new HPKE(HPKE.mode_base, HPKE.kem_P256_SHA256, HPKE.kdf_HKDF_SHA256, HPKE.aead_CHACHA20_POLY1305);
        try {
            this.recipientKeys = hpkeSuite.generatePrivateKey();
            // The curve is written out in full as explicit prime-field parameters instead of a
            // named-curve OID.
            byte[] encoded = SubjectPublicKeyInfoFactory.createSubjectPublicKeyInfo(this.recipientKeys.getPublic()).getEncoded();
            this.publicKeyBase64 = Base64.Default.encode(encoded, 0, encoded.length);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both arguments are standard base64. The ciphertext is ChaCha20-Poly1305 output with a
     * trailing 16-byte tag, and the encapsulated key is an encoded curve point. The plaintext is
     * returned decoded as UTF-8.
     */
    public final String decrypt(String ciphertextBase64, String encapsulatedKeyBase64) throws InvalidCipherTextException {
        byte[] ciphertextBytes = Base64.Default.decode(ciphertextBase64, 0, ciphertextBase64.length());

        byte[] encapsulatedKeyBytes = Base64.Default.decode(encapsulatedKeyBase64, 0, encapsulatedKeyBase64.length());

        // DHKEM decapsulation: ECDH between the recipient key and the encapsulated key, then the
        // base-mode key schedule with empty info and a single open with empty additional
        // authenticated data
        byte[] plaintext = hpkeSuite.open(encapsulatedKeyBytes, recipientKeys, emptyInfo, emptyAad, ciphertextBytes, null, null, null);

        String decryptedData = new String(plaintext, Charsets.UTF_8);
        return decryptedData;
    }

    // Rethrows any throwable, including checked ones, without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased at runtime, so checked exceptions pass through
        // without a throws clause. The declared return value is never produced.
        throw (T) thrown;
    }

    static {
        emptyAad = new byte[0];
        emptyInfo = new byte[0];
    }
}
