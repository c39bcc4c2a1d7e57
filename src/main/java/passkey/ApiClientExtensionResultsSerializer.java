package passkey;

/**
 * Serializes ApiClientExtensionResults, three optional nullable strings.
 */
public final class ApiClientExtensionResultsSerializer implements t4.D_2 {
    public static final ApiClientExtensionResultsSerializer INSTANCE;
    private static final r4.g_2 descriptor;
    
    static {
        final ApiClientExtensionResultsSerializer instance = new ApiClientExtensionResultsSerializer();
        INSTANCE = instance;
        // Registration order gives app_id index 0, cred_props 1, hmac_create_secret 2, matching
        // mask bits 0x1, 0x2, 0x4.
        final t4.c0_2 serialDescriptorBuilder = new t4.c0_2("io.privy.auth.passkey.ApiClientExtensionResults", instance, 3);
        serialDescriptorBuilder.l("app_id", true);
        serialDescriptorBuilder.l("cred_props", true);
        serialDescriptorBuilder.l("hmac_create_secret", true);
        descriptor = serialDescriptorBuilder;
    }
    
    @Override
    public final p4.a_2[] a() {
        return new p4.a_2[] { l2.k_2.Y(t4.n0_2.a), l2.k_2.Y(t4.n0_2.a), l2.k_2.Y(t4.n0_2.a) };
    }
    
    @Override
    public final void b(final s4.d_2 encoder, final Object o) {
        final ApiClientExtensionResults apiClientExtensionResults = (ApiClientExtensionResults)o;
        M3.i_2.e(apiClientExtensionResults, "value");
        final String hmacCreateSecret = apiClientExtensionResults.hmacCreateSecret;
        final String credProps = apiClientExtensionResults.credProps;
        final String appId = apiClientExtensionResults.appId;
        final r4.g_2 descriptor = ApiClientExtensionResultsSerializer.descriptor;
        final s4.b_2 beginStructure = encoder.a(descriptor);
        // Optional elements are written only when set or when defaults are to be encoded.
        if (beginStructure.m(descriptor) || appId != null) {
            beginStructure.d(descriptor, 0, t4.n0_2.a, appId);
        }
        if (beginStructure.m(descriptor) || credProps != null) {
            beginStructure.d(descriptor, 1, t4.n0_2.a, credProps);
        }
        if (beginStructure.m(descriptor) || hmacCreateSecret != null) {
            beginStructure.d(descriptor, 2, t4.n0_2.a, hmacCreateSecret);
        }
        beginStructure.c(descriptor);
    }
    
    @Override
    public final p4.a_2[] c() {
        return t4.a0_2.b;
    }
    
    @Override
    public final Object d(final s4.c_2 decoder) {
        final r4.g_2 descriptor = ApiClientExtensionResultsSerializer.descriptor;
        final s4.a_2 beginStructure = decoder.a(descriptor);
        String appId = null;
        String hmacCreateSecret = null;
        String credProps = null;
        int i = 1;
        // Each bit marks an element that was present in the input.
        int mask = 0;
        while (i != 0) {
            final int decodeElementIndex = beginStructure.y(descriptor);
            if (decodeElementIndex != -1) {
                decodeElement: {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            if (decodeElementIndex != 2) {
                                throw new p4.k_2(decodeElementIndex);
                            }
                            hmacCreateSecret = (String) beginStructure.q(descriptor, 2, t4.n0_2.a, hmacCreateSecret);
                            mask |= 0x4;
                            break decodeElement;
                        }
                        else {
                            credProps = (String) beginStructure.q(descriptor, 1, t4.n0_2.a, credProps);
                            mask |= 0x2;
                            break decodeElement;
                        }
                    }
                    // Reached only for index 0, since the other branches break out of the labelled
                    // block.
                    appId = (String) beginStructure.q(descriptor, 0, t4.n0_2.a, appId);
                    mask |= 0x1;
                }
            }
            else {
                i = 0;
            }
        }
        beginStructure.c(descriptor);
        // An empty input yields an instance whose three fields are all null.
        return new ApiClientExtensionResults(mask, appId, credProps, hmacCreateSecret);
    }
    
    @Override
    public final r4.g_2 e() {
        return ApiClientExtensionResultsSerializer.descriptor;
    }
}
