package passkey;

/**
 * Serializes ApiAuthenticatorSelection, whose four elements are all optional and nullable.
 */
public final class ApiAuthenticatorSelectionSerializer implements t4.D_2 {
    public static final ApiAuthenticatorSelectionSerializer INSTANCE;
    private static final r4.g_2 descriptor;
    
    static {
        final ApiAuthenticatorSelectionSerializer instance = new ApiAuthenticatorSelectionSerializer();
        INSTANCE = instance;
        final t4.c0_2 serialDescriptorBuilder = new t4.c0_2("io.privy.auth.passkey.ApiAuthenticatorSelection", instance, 4);
        // Registration order fixes indices 0 to 3 and mask bits 0x1 to 0x8.
        serialDescriptorBuilder.l("authenticator_attachment", true);
        serialDescriptorBuilder.l("require_resident_key", true);
        serialDescriptorBuilder.l("resident_key", true);
        serialDescriptorBuilder.l("user_verification", true);
        descriptor = serialDescriptorBuilder;
    }
    
    @Override
    public final p4.a_2[] a() {
        // Every element is wrapped to allow null; require_resident_key uses the boolean
        // serializer.
        return new p4.a_2[] { l2.k_2.Y(t4.n0_2.a), l2.k_2.Y(t4.g_2.a), l2.k_2.Y(t4.n0_2.a), l2.k_2.Y(t4.n0_2.a) };
    }
    
    @Override
    public final void b(final s4.d_2 encoder, final Object o) {
        final ApiAuthenticatorSelection apiAuthenticatorSelection = (ApiAuthenticatorSelection)o;
        M3.i_2.e(apiAuthenticatorSelection, "value");
        final String userVerification = apiAuthenticatorSelection.userVerification;
        final String residentKey = apiAuthenticatorSelection.residentKey;
        final Boolean requireResidentKey = apiAuthenticatorSelection.requireResidentKey;
        final String authenticatorAttachment = apiAuthenticatorSelection.authenticatorAttachment;
        final r4.g_2 descriptor = ApiAuthenticatorSelectionSerializer.descriptor;
        final s4.b_2 beginStructure = encoder.a(descriptor);
        // Optional elements are written only when set or when defaults are to be encoded.
        if (beginStructure.m(descriptor) || authenticatorAttachment != null) {
            beginStructure.d(descriptor, 0, t4.n0_2.a, authenticatorAttachment);
        }
        if (beginStructure.m(descriptor) || requireResidentKey != null) {
            beginStructure.d(descriptor, 1, t4.g_2.a, requireResidentKey);
        }
        if (beginStructure.m(descriptor) || residentKey != null) {
            beginStructure.d(descriptor, 2, t4.n0_2.a, residentKey);
        }
        if (beginStructure.m(descriptor) || userVerification != null) {
            beginStructure.d(descriptor, 3, t4.n0_2.a, userVerification);
        }
        beginStructure.c(descriptor);
    }
    
    @Override
    public final p4.a_2[] c() {
        return t4.a0_2.b;
    }
    
    @Override
    public final Object d(final s4.c_2 decoder) {
        final r4.g_2 descriptor = ApiAuthenticatorSelectionSerializer.descriptor;
        final s4.a_2 beginStructure = decoder.a(descriptor);
        String authenticatorAttachment = null;
        Boolean requireResidentKey = null;
        String residentKey = null;
        String userVerification = null;
        int i = 1;
        // Each bit marks an element that was present in the input.
        int mask = 0;
        while (i != 0) {
            final int decodeElementIndex = beginStructure.y(descriptor);
            if (decodeElementIndex != -1) {
                // Each branch breaks out of the labelled block, so reaching the end of it means
                // index 0 was read.
                decodeElement: {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            if (decodeElementIndex != 2) {
                                if (decodeElementIndex != 3) {
                                    throw new p4.k_2(decodeElementIndex);
                                }
                                userVerification = (String) beginStructure.q(descriptor, 3, t4.n0_2.a, userVerification);
                                mask |= 0x8;
                                break decodeElement;
                            }
                            else {
                                residentKey = (String) beginStructure.q(descriptor, 2, t4.n0_2.a, residentKey);
                                mask |= 0x4;
                                break decodeElement;
                            }
                        }
                        else {
                            requireResidentKey = (Boolean) beginStructure.q(descriptor, 1, t4.g_2.a, requireResidentKey);
                            mask |= 0x2;
                            break decodeElement;
                        }
                    }
                    authenticatorAttachment = (String) beginStructure.q(descriptor, 0, t4.n0_2.a, authenticatorAttachment);
                    mask |= 0x1;
                }
            }
            else {
                i = 0;
            }
        }
        beginStructure.c(descriptor);
        // With no required elements, an empty object decodes to an instance with all fields null.
        return new ApiAuthenticatorSelection(mask, authenticatorAttachment, requireResidentKey, residentKey, userVerification);
    }
    
    @Override
    public final r4.g_2 e() {
        return ApiAuthenticatorSelectionSerializer.descriptor;
    }
}
