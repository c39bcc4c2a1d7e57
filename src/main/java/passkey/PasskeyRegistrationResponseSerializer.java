package passkey;

import java.util.Map;

/**
 * Serializes PasskeyRegistrationResponse; these element names are camelCase, unlike the snake_case
 * names of the Api models.
 */
public final class PasskeyRegistrationResponseSerializer implements t4.D_2 {
    public static final PasskeyRegistrationResponseSerializer INSTANCE;
    private static final r4.g_2 descriptor;
    
    static {
        final PasskeyRegistrationResponseSerializer instance = new PasskeyRegistrationResponseSerializer();
        INSTANCE = instance;
        // type, id, rawId and response are required; authenticatorAttachment and
        // clientExtensionResults are optional.
        final t4.c0_2 serialDescriptorBuilder = new t4.c0_2("io.privy.auth.passkey.PasskeyRegistrationResponse", instance, 6);
        serialDescriptorBuilder.l("type", false);
        serialDescriptorBuilder.l("id", false);
        serialDescriptorBuilder.l("rawId", false);
        serialDescriptorBuilder.l("response", false);
        serialDescriptorBuilder.l("authenticatorAttachment", true);
        serialDescriptorBuilder.l("clientExtensionResults", true);
        descriptor = serialDescriptorBuilder;
    }
    
    @Override
    public final p4.a_2[] a() {
        final p4.a_2[] childSerializers = PasskeyRegistrationResponse.childSerializers;
        // clientExtensionResults is not wrapped for null, since the model defaults it to an empty
        // map.
        return new p4.a_2[] { t4.n0_2.a, t4.n0_2.a, t4.n0_2.a, AuthenticatorAttestationResponseSerializer.INSTANCE, l2.k_2.Y(t4.n0_2.a), childSerializers[5] };
    }
    
    @Override
    public final void b(final s4.d_2 encoder, final Object o) {
        final PasskeyRegistrationResponse passkeyRegistrationResponse = (PasskeyRegistrationResponse)o;
        M3.i_2.e(passkeyRegistrationResponse, "value");
        final r4.g_2 descriptor = PasskeyRegistrationResponseSerializer.descriptor;
        final s4.b_2 beginStructure = encoder.a(descriptor);
        final p4.a_2[] childSerializers = PasskeyRegistrationResponse.childSerializers;
        final String type = passkeyRegistrationResponse.type;
        final Map clientExtensionResults = passkeyRegistrationResponse.clientExtensionResults;
        final String authenticatorAttachment = passkeyRegistrationResponse.authenticatorAttachment;
        // The four required elements are written without checks; response is written through its
        // own serializer.
        beginStructure.q(descriptor, 0, type);
        beginStructure.q(descriptor, 1, passkeyRegistrationResponse.id);
        beginStructure.q(descriptor, 2, passkeyRegistrationResponse.rawId);
        beginStructure.i(descriptor, 3, AuthenticatorAttestationResponseSerializer.INSTANCE, passkeyRegistrationResponse.response);
        if (beginStructure.m(descriptor) || authenticatorAttachment != null) {
            beginStructure.d(descriptor, 4, t4.n0_2.a, authenticatorAttachment);
        }
        // The extension results are skipped when they equal the empty default map.
        if (beginStructure.m(descriptor) || !M3.i_2.a(clientExtensionResults, y3.q_2.j)) {
            beginStructure.i(descriptor, 5, childSerializers[5], clientExtensionResults);
        }
        beginStructure.c(descriptor);
    }
    
    @Override
    public final p4.a_2[] c() {
        return t4.a0_2.b;
    }
    
    @Override
    public final Object d(final s4.c_2 decoder) {
        final r4.g_2 descriptor = PasskeyRegistrationResponseSerializer.descriptor;
        final s4.a_2 beginStructure = decoder.a(descriptor);
        final p4.a_2[] childSerializers = PasskeyRegistrationResponse.childSerializers;
        // Each bit marks an element that was present in the input.
        int mask = 0;
        String type = null;
        String id = null;
        String rawId = null;
        AuthenticatorAttestationResponse response = null;
        String authenticatorAttachment = null;
        Map clientExtensionResults = null;
        int i = 1;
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
                    type = beginStructure.o(descriptor, 0);
                    mask |= 0x1;
                    continue;
                }
                case 1: {
                    id = beginStructure.o(descriptor, 1);
                    mask |= 0x2;
                    continue;
                }
                case 2: {
                    rawId = beginStructure.o(descriptor, 2);
                    mask |= 0x4;
                    continue;
                }
                case 3: {
                    response = (AuthenticatorAttestationResponse)beginStructure.m(descriptor, 3, AuthenticatorAttestationResponseSerializer.INSTANCE, response);
                    mask |= 0x8;
                    continue;
                }
                case 4: {
                    authenticatorAttachment = (String) beginStructure.q(descriptor, 4, t4.n0_2.a, authenticatorAttachment);
                    mask |= 0x10;
                    continue;
                }
                case 5: {
                    // The previous map is passed so a repeated element is merged by the map
                    // serializer.
                    clientExtensionResults = (Map)beginStructure.m(descriptor, 5, childSerializers[5], clientExtensionResults);
                    mask |= 0x20;
                    continue;
                }
            }
        }
        beginStructure.c(descriptor);
        // The model constructor checks the mask for the required elements and fills defaults for
        // absent optional ones.
        return new PasskeyRegistrationResponse(mask, type, id, rawId, response, authenticatorAttachment, clientExtensionResults);
    }
    
    @Override
    public final r4.g_2 e() {
        return PasskeyRegistrationResponseSerializer.descriptor;
    }
}
