// Part of a stand-in for the hosted wallet page (and its chain node), used by the tests and the example start.
package stubs.walletpage;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.bouncycastle.crypto.params.Ed25519PrivateKeyParameters;
import org.bouncycastle.crypto.params.Ed25519PublicKeyParameters;
import org.bouncycastle.crypto.signers.Ed25519Signer;

/**
 * Solana wire transactions (legacy and versioned messages): signatures (compact-u16 count, 64 bytes each)
 * followed by the message; the first numRequiredSignatures account keys of the message are the signers, in
 * the order of the signature slots. Plus Ed25519 sign and verify.
 */
public final class SolTx {
    public final byte[][] signatures;
    public final byte[] message;
    public final int numRequiredSignatures;
    public final List<byte[]> accountKeys;

    private SolTx(byte[][] signatures, byte[] message, int numRequired, List<byte[]> keys) {
        this.signatures = signatures;
        this.message = message;
        this.numRequiredSignatures = numRequired;
        this.accountKeys = keys;
    }

    /** Parses a serialized transaction (signatures + message). */
    public static SolTx parse(byte[] tx) {
        int[] n = Codec.readShortVec(tx, 0);
        int off = n[1];
        if (n[0] == 0 || off + 64L * n[0] > tx.length) throw new IllegalArgumentException("bad signature section");
        byte[][] sigs = new byte[n[0]][];
        for (int i = 0; i < n[0]; i++, off += 64) sigs[i] = Arrays.copyOfRange(tx, off, off + 64);
        SolTx t = fromMessage(Arrays.copyOfRange(tx, off, tx.length), sigs);
        if (t.numRequiredSignatures != sigs.length) throw new IllegalArgumentException("signature count does not match the message header");
        return t;
    }

    /** Reads a bare message; the signature slots are empty (zeros). */
    public static SolTx fromMessage(byte[] message) {
        SolTx probe = fromMessage(message, new byte[0][]);
        byte[][] sigs = new byte[probe.numRequiredSignatures][];
        for (int i = 0; i < sigs.length; i++) sigs[i] = new byte[64];
        return new SolTx(sigs, message, probe.numRequiredSignatures, probe.accountKeys);
    }

    /** A serialized transaction, or failing that a bare message. */
    public static SolTx parseTransactionOrMessage(byte[] bytes) {
        try {
            return parse(bytes);
        } catch (RuntimeException e) {
            return fromMessage(bytes);
        }
    }

    private static SolTx fromMessage(byte[] msg, byte[][] sigs) {
        int off = 0;
        if (msg.length < 4) throw new IllegalArgumentException("message too short");
        if ((msg[0] & 0x80) != 0) {
            if ((msg[0] & 0x7f) != 0) throw new IllegalArgumentException("unsupported message version " + (msg[0] & 0x7f));
            off = 1;
        }
        int numRequired = msg[off] & 0xff;
        off += 3;
        int[] k = Codec.readShortVec(msg, off);
        off += k[1];
        // Only room for the keys and the 32-byte blockhash is checked. The instructions, and a v0
        // message's lookup tables, are never read, so truncated or trailing bytes pass here, where
        // Solana's own deserializer rejects them.
        if (off + 32L * k[0] + 32 > msg.length || k[0] < numRequired || numRequired == 0) throw new IllegalArgumentException("bad account keys");
        List<byte[]> keys = new ArrayList<>();
        for (int i = 0; i < k[0]; i++, off += 32) keys.add(Arrays.copyOfRange(msg, off, off + 32));
        return new SolTx(sigs, msg, numRequired, keys);
    }

    /** The signer slot of this public key, or -1. */
    public int signerIndex(byte[] publicKey) {
        for (int i = 0; i < numRequiredSignatures; i++) if (Arrays.equals(accountKeys.get(i), publicKey)) return i;
        return -1;
    }

    public byte[] serialize() {
        ByteArrayOutputStream o = new ByteArrayOutputStream();
        o.writeBytes(Codec.shortVec(signatures.length));
        for (byte[] s : signatures) o.writeBytes(s);
        o.writeBytes(message);
        return o.toByteArray();
    }

    /** Null when every signature verifies; else why not. */
    public String verifyAll() {
        for (int i = 0; i < numRequiredSignatures; i++) {
            if (Arrays.equals(signatures[i], new byte[64])) return "signature " + i + " is missing";
            if (!verify(accountKeys.get(i), message, signatures[i])) return "signature " + i + " does not verify for " + Codec.b58(accountKeys.get(i));
        }
        return null;
    }

    // ---------------------------------------------------------------- Ed25519

    public static byte[] publicKey(byte[] seed32) {
        return new Ed25519PrivateKeyParameters(seed32, 0).generatePublicKey().getEncoded();
    }

    public static byte[] sign(byte[] seed32, byte[] message) {
        Ed25519Signer s = new Ed25519Signer();
        s.init(true, new Ed25519PrivateKeyParameters(seed32, 0));
        s.update(message, 0, message.length);
        return s.generateSignature();
    }

    public static boolean verify(byte[] publicKey, byte[] message, byte[] signature) {
        if (publicKey.length != 32 || signature.length != 64) return false;
        try {
            Ed25519Signer v = new Ed25519Signer();
            v.init(false, new Ed25519PublicKeyParameters(publicKey, 0));
            v.update(message, 0, message.length);
            return v.verifySignature(signature);
        } catch (RuntimeException e) {
            return false;
        }
    }
}
