package passkey;

/**
 * Serializes the request that carries an authenticator registration response and the relying party
 * string.
 */
public final class PasskeyRegisterRequestSerializer implements t4.D_2 {
    public static final PasskeyRegisterRequestSerializer INSTANCE;
    private static final r4.g_2 descriptor;
    
    static {
        final PasskeyRegisterRequestSerializer instance = new PasskeyRegisterRequestSerializer();
        INSTANCE = instance;
        // Both elements are required, so the constructor demands bits 0 and 1.
        final t4.c0_2 serialDescriptorBuilder = new t4.c0_2("io.privy.auth.passkey.PasskeyRegisterRequest", instance, 2);
        serialDescriptorBuilder.l("authenticator_response", false);
        serialDescriptorBuilder.l("relying_party", false);
        descriptor = serialDescriptorBuilder;
    }
    
    @Override
    public final p4.a_2[] a() {
        return new p4.a_2[] { ApiPasskeyRegistrationResponseSerializer.INSTANCE, t4.n0_2.a };
    }
    
    @Override
    public final void b(final s4.d_2 encoder, final Object o) {
        final PasskeyRegisterRequest passkeyRegisterRequest = (PasskeyRegisterRequest)o;
        M3.i_2.e(passkeyRegisterRequest, "value");
        final r4.g_2 descriptor = PasskeyRegisterRequestSerializer.descriptor;
        final s4.b_2 beginStructure = encoder.a(descriptor);
        // The nested response is encoded with its own serializer and written without any null
        // check.
        beginStructure.i(descriptor, 0, ApiPasskeyRegistrationResponseSerializer.INSTANCE, passkeyRegisterRequest.authenticatorResponse);
        beginStructure.q(descriptor, 1, passkeyRegisterRequest.relyingParty);
        beginStructure.c(descriptor);
    }
    
    @Override
    public final p4.a_2[] c() {
        return t4.a0_2.b;
    }
    
    @Override
    public final Object d(final s4.c_2 decoder) {
        final r4.g_2 descriptor = PasskeyRegisterRequestSerializer.descriptor;
        final s4.a_2 beginStructure = decoder.a(descriptor);
        ApiPasskeyRegistrationResponse authenticatorResponse = null;
        String relyingParty = null;
        int i = 1;
        // Each bit marks an element that was present in the input.
        int mask = 0;
        while (i != 0) {
            final int decodeElementIndex = beginStructure.y(descriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        throw new p4.k_2(decodeElementIndex);
                    }
                    relyingParty = beginStructure.o(descriptor, 1);
                    mask |= 0x2;
                }
                else {
                    // The previous value is passed so a repeated element is merged by the nested
                    // serializer.
                    authenticatorResponse = (ApiPasskeyRegistrationResponse)beginStructure.m(descriptor, 0, ApiPasskeyRegistrationResponseSerializer.INSTANCE, authenticatorResponse);
                    mask |= 0x1;
                }
            }
            else {
                i = 0;
            }
        }
        beginStructure.c(descriptor);
        // Missing either element is rejected by the constructor through the mask check.
        return new PasskeyRegisterRequest(mask, authenticatorResponse, relyingParty);
    }
    
    @Override
    public final r4.g_2 e() {
        return PasskeyRegisterRequestSerializer.descriptor;
    }
}
