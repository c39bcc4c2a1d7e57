package passkey;

import java.util.List;

/**
 * Serializes and deserializes ApiAuthenticatorAttestationResponse using the six element names
 * registered below, in that index order.
 */
public final class ApiAuthenticatorAttestationResponseSerializer implements t4.D_2 {
    public static final ApiAuthenticatorAttestationResponseSerializer INSTANCE;
    private static final r4.g_2 descriptor;
    
    static {
        final ApiAuthenticatorAttestationResponseSerializer instance = new ApiAuthenticatorAttestationResponseSerializer();
        INSTANCE = instance;
        // Element indices follow registration order; the decode switch and the mask bits in the
        // model constructor depend on this exact order.
        final t4.c0_2 serialDescriptorBuilder = new t4.c0_2("io.privy.auth.passkey.ApiAuthenticatorAttestationResponse", instance, 6);
        // The second argument marks an element optional; only client_data_json and
        // attestation_object are required.
        serialDescriptorBuilder.l("client_data_json", false);
        serialDescriptorBuilder.l("attestation_object", false);
        serialDescriptorBuilder.l("transports", true);
        serialDescriptorBuilder.l("public_key_algorithm", true);
        serialDescriptorBuilder.l("public_key", true);
        serialDescriptorBuilder.l("authenticator_data", true);
        descriptor = serialDescriptorBuilder;
    }
    
    @Override
    public final p4.a_2[] a() {
        final p4.a_2[] childSerializers = ApiAuthenticatorAttestationResponse.childSerializers;
        // Required strings use the plain string serializer; the four optional elements are wrapped
        // so they accept null.
        return new p4.a_2[] { t4.n0_2.a, t4.n0_2.a, l2.k_2.Y(childSerializers[2]), l2.k_2.Y(t4.K_2.a), l2.k_2.Y(t4.n0_2.a), l2.k_2.Y(t4.n0_2.a) };
    }
    
    @Override
    public final void b(final s4.d_2 encoder, final Object o) {
        final ApiAuthenticatorAttestationResponse apiAuthenticatorAttestationResponse = (ApiAuthenticatorAttestationResponse)o;
        M3.i_2.e(apiAuthenticatorAttestationResponse, "value");
        final r4.g_2 descriptor = ApiAuthenticatorAttestationResponseSerializer.descriptor;
        final s4.b_2 beginStructure = encoder.a(descriptor);
        final p4.a_2[] childSerializers = ApiAuthenticatorAttestationResponse.childSerializers;
        final String clientDataJSON = apiAuthenticatorAttestationResponse.clientDataJSON;
        final String authenticatorData = apiAuthenticatorAttestationResponse.authenticatorData;
        final String publicKey = apiAuthenticatorAttestationResponse.publicKey;
        final Integer publicKeyAlgorithm = apiAuthenticatorAttestationResponse.publicKeyAlgorithm;
        final List transports = apiAuthenticatorAttestationResponse.transports;
        beginStructure.q(descriptor, 0, clientDataJSON);
        beginStructure.q(descriptor, 1, apiAuthenticatorAttestationResponse.attestationObject);
        // Optional elements are written only when set or when defaults are to be encoded.
        if (beginStructure.m(descriptor) || transports != null) {
            final p4.a_2 serializer = childSerializers[2];
            beginStructure.d(descriptor, 2, serializer, transports);
        }
        if (beginStructure.m(descriptor) || publicKeyAlgorithm != null) {
            beginStructure.d(descriptor, 3, t4.K_2.a, publicKeyAlgorithm);
        }
        if (beginStructure.m(descriptor) || publicKey != null) {
            beginStructure.d(descriptor, 4, t4.n0_2.a, publicKey);
        }
        if (beginStructure.m(descriptor) || authenticatorData != null) {
            beginStructure.d(descriptor, 5, t4.n0_2.a, authenticatorData);
        }
        beginStructure.c(descriptor);
    }
    
    @Override
    public final p4.a_2[] c() {
        return t4.a0_2.b;
    }
    
    @Override
    public final Object d(final s4.c_2 decoder) {
        final r4.g_2 descriptor = ApiAuthenticatorAttestationResponseSerializer.descriptor;
        final s4.a_2 beginStructure = decoder.a(descriptor);
        final p4.a_2[] childSerializers = ApiAuthenticatorAttestationResponse.childSerializers;
        String clientDataJSON = null;
        Integer publicKeyAlgorithm = null;
        List transports = null;
        String attestationObject = null;
        String publicKey = null;
        String authenticatorData = null;
        int i = 1;
        // Each bit marks an element that was present in the input.
        int mask = 0;
        // An unknown index throws rather than being skipped, so the input may only carry the
        // registered names.
        while (i != 0) {
            final int decodeElementIndex = beginStructure.y(descriptor);
            switch (decodeElementIndex) {
                default: {
                    throw new p4.k_2(decodeElementIndex);
                }
                case -1: {
                    i = 0;
                    continue;
                }
                case 0: {
                    clientDataJSON = beginStructure.o(descriptor, 0);
                    mask |= 0x1;
                    continue;
                }
                case 1: {
                    attestationObject = beginStructure.o(descriptor, 1);
                    mask |= 0x2;
                    continue;
                }
                case 2: {
                    // The previous value is passed in so a repeated element can be merged or
                    // replaced by the element serializer.
                    transports = (List) beginStructure.q(descriptor, 2, childSerializers[2], transports);
                    mask |= 0x4;
                    continue;
                }
                case 3: {
                    publicKeyAlgorithm = (Integer) beginStructure.q(descriptor, 3, t4.K_2.a, publicKeyAlgorithm);
                    mask |= 0x8;
                    continue;
                }
                case 4: {
                    publicKey = (String) beginStructure.q(descriptor, 4, t4.n0_2.a, publicKey);
                    mask |= 0x10;
                    continue;
                }
                case 5: {
                    authenticatorData = (String) beginStructure.q(descriptor, 5, t4.n0_2.a, authenticatorData);
                    mask |= 0x20;
                    continue;
                }
            }
        }
        beginStructure.c(descriptor);
        // The constructor checks the mask and rejects input lacking either required element.
        return new ApiAuthenticatorAttestationResponse(mask, clientDataJSON, attestationObject, transports, publicKeyAlgorithm, publicKey, authenticatorData);
    }
    
    @Override
    public final r4.g_2 e() {
        return ApiAuthenticatorAttestationResponseSerializer.descriptor;
    }
}
