package app.crypto;

import aead.AeadCipherState;
import agreement.EcdhcAgreement;
import app.text.Charsets;
import arrays.ByteUtils;
import asn1.AsnEncodable;
import asn1.AsnInteger;
import asn1.AsnNull;
import asn1.ObjectIdentifier;
import cipherparams.ParametersWithNonce;
import constraints.SecurityStrength;
import cryptobase.DataLengthException;
import cryptobase.OutputLengthException;
import cryptobase.ServicesConstraints;
import cryptobase.ServicesRegistrar;
import cryptoparams.AsymmetricKeyParameters;
import cryptoparams.PackUtil;
import ecmath.EcConstants;
import ecmath.EcCurve;
import ecmath.EcPoint;
import ecmath.PointMultiplier;
import ecparams.EcDomainParameters;
import ecparams.EcKeyParameters;
import ecparams.EcPrivateKeyParameters;
import ecparams.EcPublicKeyParameters;
import ecparams.Ed25519KeyParameters;
import ecparams.OkpKeyParameters;
import edec.OkpOids;
import encoding.Base64Codec;
import encoding.Base64Variant;
import errors.HpkeException;
import hpke.DhKem;
import hpke.HpkeSuite;
import kdf.Hkdf;
import keygen.HpkeContext;
import keyinfo.PublicKeyInfoEncoder;
import keyparams.KeyParameter;
import macs.Poly1305Mac;
import stream.ChaChaEngine;
import util.BigIntegerHelper;
import util.StringBytes;
import x509.KeyInfoSequence;
import x9.EcAlgorithmOids;
import x9.EcPrivateKeyData;
import x9.EcPrivateKeyInfoBuilder;
import java.io.IOException;
import java.math.BigInteger;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.Arrays;

/**
 * Holds a freshly generated recipient EC key pair and opens single messages sent to it with an
 * HPKE base-mode scheme: DHKEM with KEM id 16 in the suite id, KDF id 1 and AEAD id 3, which is
 * ChaCha20-Poly1305.
 */
public final class HpkeCipher {

    public static final byte[] emptyAad;

    public static final byte[] emptyInfo;

    public final String publicKeyBase64;

    public final HpkeSuite hpkeSuite;

    public final HpkeContext recipientKeys;

    /**
     * Generates the recipient key pair and publishes its public key as base64 of a DER
     * SubjectPublicKeyInfo. Any failure, checked or not, is rethrown unchanged through
     * sneakyThrow.
     */
    public HpkeCipher() {
        this.hpkeSuite = new HpkeSuite();
        try {
            HpkeContext hpkeContext = (HpkeContext) hpkeSuite.kem.keyPairGenerator;
            BigInteger order = ((EcDomainParameters) hpkeContext.first).order;
            int bitLength = order.bitLength();
            // The minimum NAF weight is a quarter of the order's bit length. For a 256-bit order a
            // scalar needs at least 64 nonzero NAF digits.
            int minWeight = bitLength >>> 2;
            BigInteger random;
            do {
                SecureRandom secureRandom = (SecureRandom) hpkeContext.second;
                int marker = BigIntegerHelper.initMarker;
                if (bitLength < 1) {
                    throw new IllegalArgumentException("bitLength must be at least 1");
                }
                // This rounds the bit length up to whole bytes. For a 255-bit order that is 32
                // bytes, and the mask on the first byte keeps its low 7 bits.
                int byteLength = (bitLength + 7) / 8;
                byte[] randomBytes = new byte[byteLength];
                secureRandom.nextBytes(randomBytes);
                // clear the bits above bitLength in the first byte
                randomBytes[0] = (byte) ((byte) (255 >>> byteLength * 8 - bitLength) & randomBytes[0]);
                random = new BigInteger(1, randomBytes);
                // reject scalars outside [1, order) or with too low a NAF weight
            } while (random.compareTo(EcConstants.ONE) < 0 || random.compareTo(order) >= 0
                    || (random.signum() == 0 ? 0 : random.shiftLeft(1).add(random).xor(random).bitCount()) < minWeight);
            EcPoint h = new PointMultiplier(0).multiply(((EcDomainParameters) hpkeContext.first).generator, random);
            Object obj = HpkeContext.marker;
            EcDomainParameters ecDomainParameters = (EcDomainParameters) hpkeContext.first;
            EcPublicKeyParameters publicKeyParameters = new EcPublicKeyParameters(h, ecDomainParameters);
            EcDomainParameters ecDomainParameters2 = (EcDomainParameters) hpkeContext.first;
            EcPrivateKeyParameters privateKeyParameters = new EcPrivateKeyParameters(random, ecDomainParameters2);
            // The public key goes into first and the private key into second. decrypt reads both
            // from those slots.
            this.recipientKeys = new HpkeContext(publicKeyParameters, 19, privateKeyParameters);
            Base64Variant base64Codec = Base64Codec.DEFAULT;
            AsymmetricKeyParameters keyParameterBase = (AsymmetricKeyParameters) this.recipientKeys.first;
            int i = PublicKeyInfoEncoder.initMarker;
            AsnEncodable asnEncodable;
            // Only the EC branch can be taken here, because recipientKeys.first is always an
            // EcPublicKeyParameters.
            if (keyParameterBase instanceof EcPublicKeyParameters) {
                EcPublicKeyParameters keyParams = (EcPublicKeyParameters) keyParameterBase;
                EcDomainParameters parameters = keyParams.parameters;
                EcPrivateKeyInfoBuilder ecPrivateKeyInfoBuilder;
                // Without domain parameters, the algorithm parameters are encoded as ASN.1 NULL.
                // Otherwise the curve is written out in full as explicit prime-field parameters
                // instead of a named-curve OID.
                if (parameters == null) {
                    ecPrivateKeyInfoBuilder = new EcPrivateKeyInfoBuilder();
                    ecPrivateKeyInfoBuilder.value = AsnNull.INSTANCE;
                } else {
                    Object obj2 = EcPrivateKeyData.marker;
                    EcCurve ecCurve = parameters.curve;
                    EcPoint ecPoint = parameters.generator;
                    EcPrivateKeyInfoBuilder ecPrivateKeyInfoBuilder2 = new EcPrivateKeyInfoBuilder(ecPoint);
                    BigInteger bigInteger = parameters.order;
                    BigInteger bigInteger2 = parameters.cofactor;
                    byte[] m = ByteUtils.copy(parameters.seed);
                    EcPrivateKeyData ecPrivateKeyData = new EcPrivateKeyData();
                    ecPrivateKeyData.curve = ecCurve;
                    ecPrivateKeyData.generator = ecPrivateKeyInfoBuilder2;
                    ecPrivateKeyData.order = bigInteger;
                    ecPrivateKeyData.cofactor = bigInteger2;
                    ecPrivateKeyData.seed = ByteUtils.copy(m);
                    BigInteger bigInteger3 = ecCurve.field.characteristic;
                    KeyInfoSequence arrayOfEncodables = new KeyInfoSequence();
                    arrayOfEncodables.identifier = EcAlgorithmOids.PRIME_FIELD;
                    arrayOfEncodables.parameters = new AsnInteger(bigInteger3);
                    ecPrivateKeyData.fieldId = arrayOfEncodables;
                    ecPrivateKeyInfoBuilder = new EcPrivateKeyInfoBuilder();
                    ecPrivateKeyInfoBuilder.value = null;
                    ecPrivateKeyInfoBuilder.value = ecPrivateKeyData.toAsn1();
                }
                byte[] bytes = keyParams.point.getEncoded();
                ObjectIdentifier algorithm = EcAlgorithmOids.EC_PUBLIC_KEY;
                KeyInfoSequence keyInfoSequence = new KeyInfoSequence(algorithm, ecPrivateKeyInfoBuilder);
                asnEncodable = new KeyInfoSequence(keyInfoSequence, bytes);
            } else if (keyParameterBase instanceof OkpKeyParameters) {
                OkpKeyParameters okpKeyParameters = (OkpKeyParameters) keyParameterBase;
                ObjectIdentifier algorithm2 = OkpOids.OKP_ALGORITHM;
                KeyInfoSequence keyInfoSequence2 = new KeyInfoSequence(algorithm2);
                byte[] byteArray = ByteUtils.copy((byte[]) null);
                asnEncodable = new KeyInfoSequence(keyInfoSequence2, byteArray);
            } else {
                if (!(keyParameterBase instanceof Ed25519KeyParameters)) {
                    throw new IOException("key parameters not recognized");
                }
                Ed25519KeyParameters ed25519KeyParameters = (Ed25519KeyParameters) keyParameterBase;
                ObjectIdentifier algorithm3 = OkpOids.ED25519_ALGORITHM;
                KeyInfoSequence keyInfoSequence3 = new KeyInfoSequence(algorithm3);
                byte[] byteArray = ByteUtils.copy((byte[]) null);
                asnEncodable = new KeyInfoSequence(keyInfoSequence3, byteArray);
            }
            byte[] encoded = asnEncodable.getEncoded();
            this.publicKeyBase64 = Base64Codec.encode(base64Codec, encoded);
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Both arguments are standard base64. The ciphertext is ChaCha20-Poly1305 output with a
     * trailing 16-byte tag, and the encapsulated key is an encoded curve point. The plaintext is
     * returned decoded as UTF-8.
     */
    public final String decrypt(String ciphertextBase64, String encapsulatedKeyBase64) throws HpkeException {
        Base64Variant base64Codec = Base64Codec.DEFAULT;

        byte[] ciphertextBytes = Base64Codec.decode(base64Codec, ciphertextBase64);

        byte[] encapsulatedKeyBytes = Base64Codec.decode(base64Codec, encapsulatedKeyBase64);

        HpkeSuite hpkeSuite = this.hpkeSuite;
        Hkdf hkdf = hpkeSuite.kdf;
        DhKem kem = hpkeSuite.kem;
        EcdhcAgreement agreement = (EcdhcAgreement) kem.agreement;
        EcDomainParameters kemParameters = (EcDomainParameters) kem.domainParameters;

        // DHKEM decapsulation: ECDH between the recipient key and the encapsulated key
        EcPoint ephemeralPoint = kemParameters.curve.decodePoint(encapsulatedKeyBytes);
        EcPublicKeyParameters ephemeralKey = new EcPublicKeyParameters(ephemeralPoint, kemParameters);
        HpkeContext keyPair = recipientKeys;
        AsymmetricKeyParameters privateKeyParameter = (AsymmetricKeyParameters) keyPair.second;
        EcKeyParameters privateKey = (EcPrivateKeyParameters) privateKeyParameter;
        agreement.privateKey = privateKey;
        SecurityStrength.bitsOfSecurityFor(privateKey.parameters.curve);
        ((ServicesConstraints) ServicesRegistrar.threadConstraints.get()).getClass();
        EcDomainParameters parameters = ((EcPrivateKeyParameters) agreement.privateKey).parameters;
        // The encapsulated point is built with the KEM's parameters and the private key carries
        // the recipient's parameters. Both must be equal, or the agreement is refused.
        if (!parameters.equals(ephemeralKey.parameters)) {
            throw new IllegalStateException("ECDHC public key has wrong domain parameters");
        }
        // Multiplying the secret by the cofactor gives cofactor Diffie-Hellman. The product is
        // reduced mod the order to keep the scalar in range.
        BigInteger scalar = parameters.cofactor.multiply(((EcPrivateKeyParameters) agreement.privateKey).secret)
                .mod(parameters.order);
        EcCurve curve = parameters.curve;
        EcPoint publicPoint = ephemeralKey.point;
        if (!curve.isSameCurve(publicPoint.curve)) {
            throw new IllegalArgumentException("Point must be on the same curve");
        }
        // Re-decoding the point through this curve validates it and gives it a representation
        // native to the curve before it is multiplied.
        EcPoint cleanPoint = curve.decodePoint(publicPoint.getEncoded());
        if (cleanPoint.isInfinity()) {
            throw new IllegalStateException("Infinity is not a valid public key for ECDHC");
        }
        EcCurve pointCurve = cleanPoint.curve;
        if (pointCurve.multiplier == null) {
            pointCurve.multiplier = new PointMultiplier(1);
        }
        EcPoint agreedPoint = pointCurve.multiplier.multiply(cleanPoint, scalar).normalize();
        if (agreedPoint.isInfinity()) {
            throw new IllegalStateException("Infinity is not a valid agreement value for ECDHC");
        }
        if (!agreedPoint.isNormalized()) {
            throw new IllegalStateException("point not in normal form");
        }
        // BigInteger.toByteArray can add a leading sign byte or drop leading zeros. The value is
        // therefore right-aligned into exactly fieldBytes bytes. For a 256-bit field, a 33-byte
        // array loses its first byte and a 31-byte array gets one zero of left padding.
        byte[] agreedX = agreedPoint.x.toBigInteger().toByteArray();
        int fieldBytes = (((EcPrivateKeyParameters) agreement.privateKey).parameters.curve.getFieldSize() + 7) / 8;
        byte[] dh = new byte[fieldBytes];
        if (agreedX.length <= fieldBytes) {
            System.arraycopy(agreedX, 0, dh, fieldBytes - agreedX.length, agreedX.length);
        } else {
            System.arraycopy(agreedX, agreedX.length - fieldBytes, dh, 0, fieldBytes);
        }
        // The KEM context is the encapsulated key followed by the recipient public key encoding.
        // Changing that order changes the derived shared secret.
        byte[] kemContext = ByteUtils.concatenate(encapsulatedKeyBytes,
                ((EcPublicKeyParameters) (AsymmetricKeyParameters) keyPair.first).point.getEncoded());
        byte[] kemLabel = StringBytes.toByteArray("KEM");
        byte zero = (byte) 0;
        byte kemId = (byte) 16;
        // The KEM suite id is the text "KEM" followed by the two-byte big-endian KEM id 0x0010.
        byte[] kemSuiteId = ByteUtils.concatenate(kemLabel, new byte[]{zero, kemId});
        byte[] eaePrk = ((Hkdf) kem.kdf).labeledExtract(null, kemSuiteId, "eae_prk", dh);
        byte[] sharedSecret = ((Hkdf) kem.kdf).labeledExpand(eaePrk, kemSuiteId, "shared_secret", kemContext,
                kem.secretLength);

        // Both PSK inputs are null, so this is base mode and neither check ever throws.
        boolean pskAbsent = Arrays.equals((byte[]) null, (byte[]) null);
        if (!pskAbsent != !Arrays.equals((byte[]) null, (byte[]) null)) {
            throw new IllegalArgumentException("Inconsistent PSK inputs");
        }
        if (!pskAbsent) {
            throw new IllegalArgumentException("PSK input provided when not needed");
        }

        // The HPKE suite id is "HPKE" followed by the KEM id 0x0010, KDF id 0x0001 and AEAD id
        // 0x0003, each two bytes big-endian.
        byte[] hpkeSuiteId = ByteUtils.concatenate(StringBytes.toByteArray("HPKE"), new byte[]{zero, kemId},
                new byte[]{(byte) 0, (byte) 1}, new byte[]{(byte) 0, (byte) 3});

        byte[] pskIdHash = hkdf.labeledExtract(null, hpkeSuiteId, "psk_id_hash", null);

        byte[] infoHash = hkdf.labeledExtract(null, hpkeSuiteId, "info_hash", emptyInfo);
        // The leading 0 byte is the base-mode identifier in the key schedule context.
        byte[] keyScheduleContextBytes = ByteUtils.concatenate(new byte[]{0}, pskIdHash, infoHash);

        byte[] hkdf2PrimaryOut = hkdf.labeledExtract(sharedSecret, hpkeSuiteId, "secret", null);
        byte[] keyMaterial = hpkeSuite.kdf.labeledExpand(hkdf2PrimaryOut, hpkeSuiteId, "key", keyScheduleContextBytes,
                hpkeSuite.keyLength);
        byte[] ivMaterial = hpkeSuite.kdf.labeledExpand(hkdf2PrimaryOut, hpkeSuiteId, "base_nonce",
                keyScheduleContextBytes, 12);

        // This derives the exporter secret, but the result is discarded.
        hkdf.labeledExpand(hkdf2PrimaryOut, hpkeSuiteId, "exp", keyScheduleContextBytes, hkdf.hashLength);

        AeadCipherState aeadCipherState = new AeadCipherState();

        int remaining = ciphertextBytes.length;
        if (ciphertextBytes.length < 0) {
            throw new IndexOutOfBoundsException("Invalid offset");
        }
        if (remaining > ciphertextBytes.length) {
            throw new IndexOutOfBoundsException("Invalid length");
        }

        int keyMaterialLength = keyMaterial.length;
        KeyParameter keyParameter = new KeyParameter(keyMaterialLength, keyMaterial);

        // nonce = base_nonce XOR sequence number (0)
        byte[] counter = new byte[8];
        // For the first and only message the sequence number is 0. The XOR therefore leaves
        // base_nonce unchanged.
        PackUtil.writeLong(0, 0L, counter);
        int ivLen = ivMaterial.length;
        byte[] tempIv = ByteUtils.copy(ivMaterial);
        for (int counterIndex = 0; counterIndex < 8; ++counterIndex) {
            tempIv[ivLen - 8 + counterIndex] ^= counter[counterIndex];
        }

        int nonceLength = tempIv.length;
        ParametersWithNonce keyParameter3 = new ParametersWithNonce();
        byte[] nonceCopy = (byte[]) (keyParameter3.iv = new byte[nonceLength]);
        keyParameter3.parameters = keyParameter;
        System.arraycopy(tempIv, 0, nonceCopy, 0, nonceLength);
        KeyParameter keyParameter2 = (KeyParameter) keyParameter3.parameters;
        byte[] iv = (byte[]) keyParameter3.iv;
        byte[] key = (byte[]) keyParameter2.key;

        // ChaCha20-Poly1305 needs a 32-byte key and a 12-byte nonce. keyLength from the suite and
        // the base_nonce length of 12 must match these.
        if (32 != key.length) {
            throw new IllegalArgumentException("Key must be 256 bits");
        }

        if (12 != iv.length) {
            throw new IllegalArgumentException("Nonce must be 96 bits");
        }

        if (key.length != 32) {
            throw new IllegalArgumentException("len");
        }

        System.arraycopy(key, 0, aeadCipherState.key, 0, 32);

        System.arraycopy(iv, 0, aeadCipherState.nonce, 0, 12);

        ChaChaEngine engine = aeadCipherState.engine;

        if (iv.length != 12) {
            throw new IllegalArgumentException("ChaCha7539 requires exactly 12 bytes of IV");
        }

        byte[] keyBytes2 = (byte[]) ((KeyParameter) keyParameter3.parameters).key;
        int[] engineState = engine.engineState;
        if (keyBytes2 != null) {
            if (keyBytes2.length != 32) {
                throw new IllegalArgumentException("ChaCha7539 requires 256 bit key");
            }

            // For a 32-byte key this index is 4, which selects the second group of four constant
            // words.
            int index = (keyBytes2.length - 16) / 4;

            int[] constants = ChaChaEngine.CONSTANTS;
            engineState[0] = constants[index];
            engineState[1] = constants[index + 1];
            engineState[2] = constants[index + 2];
            engineState[3] = constants[index + 3];

            PackUtil.littleEndianToInts(keyBytes2, engineState, 4, 8);
        }

        // Nonce words go into state slots 13 to 15. Slot 12, the block counter, is zeroed below.
        PackUtil.littleEndianToInts(iv, engineState, 13, 3);

        int keyByteLength = keyBytes2.length;
        ((ServicesConstraints) ServicesRegistrar.threadConstraints.get()).getClass();
        engine.index = 0;
        engine.counterWord0 = 0;
        engine.counterWord1 = 0;
        engine.counterWord2 = 0;
        engine.engineState[12] = 0;
        // Block 0 of the keystream is generated right away. The AEAD state takes the Poly1305 key
        // from it, so the counter must be reset first.
        engine.generateKeyStream(engine.keyStream);
        engine.initialised = true;

        // State 5 is the start of decryption. States 1 to 3 are the encryption path, 5 to 7 the
        // decryption path, and 4 is a finished encryption.
        aeadCipherState.state = 5;

        aeadCipherState.reset(true, false);

        // empty additional authenticated data
        byte[] aad = emptyAad;
        if (aad == null) {
            throw new NullPointerException("'in' cannot be null");
        }
        if (aad.length - 0 < 0) {
            throw new DataLengthException("Input buffer too short");
        }

        int mode3 = aeadCipherState.state;
        if (mode3 != 1) {
            if (mode3 != 2) {
                if (mode3 == 4) {
                    throw new IllegalStateException("ChaCha20Poly1305 cannot be reused for encryption");
                }
                if (mode3 != 5) {
                    if (mode3 != 6) {
                        throw new IllegalStateException();
                    }
                } else {
                    aeadCipherState.state = 6;
                }
            }
        } else {
            aeadCipherState.state = 2;
        }

        // For decryption the output size is the input size minus the 16-byte tag, floored at 0. A
        // 20-byte input therefore gives 4 bytes of plaintext.
        int length = Math.max(0, remaining) + aeadCipherState.bufferPosition;

        int mode4 = aeadCipherState.state;
        int retLen;
        if (mode4 != 1 && mode4 != 2 && mode4 != 3) {
            if (mode4 != 5 && mode4 != 6 && mode4 != 7) {
                throw new IllegalStateException();
            }
            length -= 16;
            retLen = Math.max(0, length);
        } else {
            retLen = length + 16;
        }

        byte[] ciphertextBuf = new byte[retLen];

        if (remaining < 0) {
            throw new IllegalArgumentException("'len' cannot be negative");
        }

        if (ciphertextBytes.length - remaining < 0) {
            throw new DataLengthException("Input buffer too short");
        }

        int mode5 = aeadCipherState.state;
        byte[] macBlock = AeadCipherState.ZEROES;
        Poly1305Mac poly1305Mac = aeadCipherState.mac;

        // pad the AAD to a multiple of 16 bytes before processing data
        switch (mode5) {
            case 1:
            case 2: {
                int n2 = (int) aeadCipherState.aadCount & 0xf;
                if (n2 != 0) {
                    poly1305Mac.update(macBlock, 0, 16 - n2);
                }
                aeadCipherState.state = 3;
                break;
            }
            case 3:
            case 7:
                break;
            case 4:
                throw new IllegalStateException("ChaCha20Poly1305 cannot be reused for encryption");
            case 5:
            case 6: {
                int n3 = (int) aeadCipherState.aadCount & 0xf;
                if (n3 != 0) {
                    poly1305Mac.update(macBlock, 0, 16 - n3);
                }
                aeadCipherState.state = 7;
                break;
            }
            default:
                throw new IllegalStateException();
        }

        int mode6 = aeadCipherState.state;
        byte[] buffer = aeadCipherState.buffer;
        int outOff;

        if (mode6 != 3) {
            if (mode6 != 7) {
                throw new IllegalStateException();
            }

            // decryption keeps the last 16 bytes buffered as the tag
            outOff = 0;
            // The last 16 bytes seen are always held back, because they may be the tag. With an
            // 80-byte buffer, every full 64-byte block is authenticated and decrypted, and the
            // held 16 bytes are then shifted to the front.
            for (int inIndex = 0; inIndex < remaining; inIndex++) {
                int j = aeadCipherState.bufferPosition;
                buffer[j] = ciphertextBytes[inIndex];
                if ((aeadCipherState.bufferPosition = j + 1) == buffer.length) {
                    poly1305Mac.update(buffer, 0, 64);
                    aeadCipherState.processData(0, 64, outOff, buffer, ciphertextBuf);
                    System.arraycopy(buffer, 64, buffer, 0, 16);
                    aeadCipherState.bufferPosition = 16;
                    outOff += 64;
                }
            }
        } else {
            int inOff;
            if (aeadCipherState.bufferPosition != 0) {
                int inIndex = 0;
                while (true) {
                    if (remaining <= 0) {
                        inOff = inIndex;
                        outOff = 0;
                        break;
                    }
                    remaining--;
                    int j2 = aeadCipherState.bufferPosition;
                    inOff = inIndex + 1;
                    buffer[j2] = ciphertextBytes[inIndex];
                    if ((aeadCipherState.bufferPosition = j2 + 1) == 64) {
                        aeadCipherState.processData(0, 64, 0, buffer, ciphertextBuf);
                        poly1305Mac.update(ciphertextBuf, 0, 64);
                        aeadCipherState.bufferPosition = 0;
                        outOff = 64;
                        break;
                    }
                    inIndex = inOff;
                }
            } else {
                outOff = 0;
                inOff = 0;
            }

            while (remaining >= 64) {
                aeadCipherState.processData(inOff, 64, outOff, ciphertextBytes, ciphertextBuf);
                poly1305Mac.update(ciphertextBuf, outOff, 64);
                inOff += 64;
                remaining -= 64;
                outOff += 64;
            }

            if (remaining > 0) {
                System.arraycopy(ciphertextBytes, inOff, buffer, 0, remaining);
                aeadCipherState.bufferPosition = remaining;
            }
        }

        if (outOff < 0) {
            throw new IllegalArgumentException("'outOff' cannot be negative");
        }

        switch (aeadCipherState.state) {
            case 1:
            case 2: {
                int n5 = (int) aeadCipherState.aadCount & 0xf;
                if (n5 != 0) {
                    poly1305Mac.update(macBlock, 0, 16 - n5);
                }
                aeadCipherState.state = 3;
                break;
            }
            case 3:
            case 7:
                break;
            case 4:
                throw new IllegalStateException("ChaCha20Poly1305 cannot be reused for encryption");
            case 5:
            case 6: {
                int n6 = (int) aeadCipherState.aadCount & 0xf;
                if (n6 != 0) {
                    poly1305Mac.update(macBlock, 0, 16 - n6);
                }
                aeadCipherState.state = 7;
                break;
            }
            default:
                throw new IllegalStateException();
        }

        // The buffer is zeroed before finishData writes the computed tag into it.
        byte[] tag = aeadCipherState.macResult;
        Arrays.fill(tag, (byte) 0);

        int mode8 = aeadCipherState.state;

        if (mode8 != 3) {
            if (mode8 != 7) {
                throw new IllegalStateException();
            }

            int j3 = aeadCipherState.bufferPosition;
            // An input shorter than 16 bytes cannot hold a tag and is rejected with HpkeException.
            if (j3 < 16) {
                throw new HpkeException(1, "data too short", false);
            }

            int n7 = j3 - 16;

            if (outOff > retLen - n7) {
                throw new OutputLengthException("Output buffer too short");
            }

            if (n7 > 0) {
                poly1305Mac.update(buffer, 0, n7);
                aeadCipherState.processData(0, n7, outOff, buffer, ciphertextBuf);
            }

            aeadCipherState.finishData(8);

            if (tag.length - 16 < 0) {
                throw new IndexOutOfBoundsException("'aOff' value invalid for specified length");
            }
            if (n7 > buffer.length - 16) {
                throw new IndexOutOfBoundsException("'bOff' value invalid for specified length");
            }

            // constant-time comparison of the computed and received tags
            int difference = 0;
            // All 16 bytes are always compared. Differences are ORed together, so the time taken
            // does not depend on where the first mismatch is.
            for (int tagIndex = 0; tagIndex < 16; tagIndex++) {
                difference |= tag[tagIndex] ^ buffer[n7 + tagIndex];
            }

            if (difference != 0) {
                throw new HpkeException(1, "mac check in ChaCha20Poly1305 failed", false);
            }
        } else {
            int j4 = aeadCipherState.bufferPosition;

            if (outOff > retLen - (j4 + 16)) {
                throw new OutputLengthException("Output buffer too short");
            }

            if (j4 > 0) {
                aeadCipherState.processData(0, j4, outOff, buffer, ciphertextBuf);
                poly1305Mac.update(ciphertextBuf, outOff, aeadCipherState.bufferPosition);
            }

            aeadCipherState.finishData(4);

            System.arraycopy(tag, 0, ciphertextBuf, outOff + aeadCipherState.bufferPosition, 16);
        }

        aeadCipherState.reset(false, true);

        Charset charset = Charsets.UTF_8;
        String decryptedData = new String(ciphertextBuf, charset);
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
