// Part of a stand-in for the hosted wallet page (and its chain node), used by the tests and the example start.
package stubs.walletpage;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import org.bouncycastle.asn1.x9.X9ECParameters;
import org.bouncycastle.asn1.x9.X9IntegerConverter;
import org.bouncycastle.crypto.digests.KeccakDigest;
import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.ec.CustomNamedCurves;
import org.bouncycastle.crypto.params.ECDomainParameters;
import org.bouncycastle.crypto.params.ECPrivateKeyParameters;
import org.bouncycastle.crypto.signers.ECDSASigner;
import org.bouncycastle.crypto.signers.HMacDSAKCalculator;
import org.bouncycastle.math.ec.ECAlgorithms;
import org.bouncycastle.math.ec.ECPoint;
import org.bouncycastle.math.ec.FixedPointCombMultiplier;

/** secp256k1 and Keccak-256 for Ethereum: keys, addresses, deterministic signatures with recovery. */
public final class EthCrypto {
    private EthCrypto() {}

    private static final X9ECParameters PARAMS = CustomNamedCurves.getByName("secp256k1");
    public static final ECDomainParameters CURVE = new ECDomainParameters(PARAMS.getCurve(), PARAMS.getG(), PARAMS.getN(), PARAMS.getH());
    public static final BigInteger N = CURVE.getN();
    private static final BigInteger HALF_N = N.shiftRight(1);
    private static final BigInteger P = CURVE.getCurve().getField().getCharacteristic();

    public static byte[] keccak(byte[]... parts) {
        KeccakDigest d = new KeccakDigest(256);
        for (byte[] p : parts) d.update(p, 0, p.length);
        byte[] out = new byte[32];
        d.doFinal(out, 0);
        return out;
    }

    /** The 65-byte uncompressed public key (0x04 || X || Y). */
    public static byte[] publicKey(BigInteger priv) {
        return new FixedPointCombMultiplier().multiply(CURVE.getG(), priv).normalize().getEncoded(false);
    }

    /** EIP-55 checksummed address of a 65-byte uncompressed public key. */
    public static String address(byte[] pub65) {
        byte[] h = keccak(Arrays.copyOfRange(pub65, 1, 65));
        return checksum(Codec.hex(Arrays.copyOfRange(h, 12, 32)));
    }

    /** EIP-55 form of a 40-hex-digit address, with or without "0x". */
    public static String checksum(String addr) {
        String lower = (addr.startsWith("0x") || addr.startsWith("0X") ? addr.substring(2) : addr).toLowerCase();
        byte[] h = keccak(lower.getBytes(StandardCharsets.US_ASCII));
        StringBuilder sb = new StringBuilder("0x");
        for (int i = 0; i < lower.length(); i++) {
            char c = lower.charAt(i);
            int nibble = (h[i / 2] >> (i % 2 == 0 ? 4 : 0)) & 0xf;
            sb.append(Character.isLetter(c) && nibble >= 8 ? Character.toUpperCase(c) : c);
        }
        return sb.toString();
    }

    public static boolean sameAddress(String a, String b) {
        return a != null && b != null && a.equalsIgnoreCase(b);
    }

    /** keccak256("\x19Ethereum Signed Message:\n" + len(message) + message) (EIP-191 version 0x45). */
    public static byte[] personalHash(byte[] message) {
        byte[] prefix = ("\u0019Ethereum Signed Message:\n" + message.length).getBytes(StandardCharsets.UTF_8);
        return keccak(prefix, message);
    }

    /** An ECDSA signature with low s and its recovery id (0 or 1 in practice). */
    public record Sig(BigInteger r, BigInteger s, int recId) {
        /** r (32) || s (32) || v (1), with v = vOffset + recId. */
        public byte[] rsv(int vOffset) {
            return Codec.concat(Codec.fixed(r, 32), Codec.fixed(s, 32), new byte[] {(byte) (vOffset + recId)});
        }

        /** Parses r||s||v (65 bytes); v may be 0/1 or 27/28. */
        public static Sig fromRsv(byte[] sig) {
            if (sig.length != 65) throw new IllegalArgumentException("signature must be 65 bytes");
            int v = sig[64] & 0xff;
            if (v >= 27) v -= 27;
            return new Sig(new BigInteger(1, Arrays.copyOfRange(sig, 0, 32)), new BigInteger(1, Arrays.copyOfRange(sig, 32, 64)), v);
        }
    }

    /** RFC 6979 deterministic ECDSA over a 32-byte hash, s normalised to the lower half. */
    public static Sig sign(byte[] hash32, BigInteger priv) {
        if (hash32.length != 32) throw new IllegalArgumentException("hash must be 32 bytes");
        ECDSASigner signer = new ECDSASigner(new HMacDSAKCalculator(new SHA256Digest()));
        signer.init(true, new ECPrivateKeyParameters(priv, CURVE));
        BigInteger[] rs = signer.generateSignature(hash32);
        BigInteger r = rs[0], s = rs[1];
        if (s.compareTo(HALF_N) > 0) s = N.subtract(s);
        byte[] pub = publicKey(priv);
        for (int recId = 0; recId < 4; recId++) {
            ECPoint q = recover(hash32, r, s, recId);
            if (q != null && Arrays.equals(q.getEncoded(false), pub)) return new Sig(r, s, recId);
        }
        throw new IllegalStateException("could not find the recovery id");
    }

    /** The public key that made (r, s) over hash with this recovery id, or null (SEC 1 v2, 4.1.6). */
    public static ECPoint recover(byte[] hash32, BigInteger r, BigInteger s, int recId) {
        if (r.signum() <= 0 || r.compareTo(N) >= 0 || s.signum() <= 0 || s.compareTo(N) >= 0) return null;
        if (recId < 0 || recId > 3) return null;
        BigInteger x = r.add(BigInteger.valueOf(recId / 2).multiply(N));
        if (x.compareTo(P) >= 0) return null;
        X9IntegerConverter conv = new X9IntegerConverter();
        byte[] enc = conv.integerToBytes(x, 1 + conv.getByteLength(CURVE.getCurve()));
        enc[0] = (byte) ((recId & 1) == 1 ? 0x03 : 0x02);
        ECPoint bigR;
        try {
            bigR = CURVE.getCurve().decodePoint(enc);
        } catch (IllegalArgumentException e) {
            return null;
        }
        if (!bigR.multiply(N).isInfinity()) return null;
        BigInteger e = new BigInteger(1, hash32);
        BigInteger rInv = r.modInverse(N);
        BigInteger u1 = N.subtract(e.mod(N)).multiply(rInv).mod(N);
        BigInteger u2 = s.multiply(rInv).mod(N);
        ECPoint q = ECAlgorithms.sumOfTwoMultiplies(CURVE.getG(), u1, bigR, u2).normalize();
        return q.isInfinity() ? null : q;
    }

    /** The address that signed hash (r||s||v), or null when the signature does not recover. */
    public static String recoverAddress(byte[] hash32, Sig sig) {
        // High s is refused for every caller: Ethereum nodes refuse such transaction signatures,
        // but the ecrecover precompile accepts them.
        if (sig.s().compareTo(HALF_N) > 0) return null;
        ECPoint q = recover(hash32, sig.r(), sig.s(), sig.recId());
        return q == null ? null : address(q.getEncoded(false));
    }
}
