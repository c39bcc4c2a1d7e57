package webview;

/**
 * Serializer for CreateEthereumWalletRequestData: a required access token plus an address that may
 * be null.
 */
public final class CreateEthereumWalletRequestDataSerializer implements t4.D_2 {
    public static final CreateEthereumWalletRequestDataSerializer INSTANCE = new CreateEthereumWalletRequestDataSerializer();
    private static final r4.g_2 descriptor;

    static {
        // Both elements are non-optional: the key must appear, even if its value is null.
        t4.c0_2 pluginGeneratedSerialDescriptor = new t4.c0_2("io.privy.sdk.webview.CreateEthereumWalletRequestData", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.l("accessToken", false);
        pluginGeneratedSerialDescriptor.l("solanaAddress", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final p4.a_2[] a() {
        t4.n0_2 stringSerializer = t4.n0_2.a;
        // The second serializer is the nullable wrapper, so solanaAddress can be encoded as null.
        return new p4.a_2[]{stringSerializer, l2.k_2.Y(stringSerializer)};
    }

    @Override
    public final void b(s4.d_2 encoder, Object obj) {
        CreateEthereumWalletRequestData createEthereumWalletRequestData = (CreateEthereumWalletRequestData) obj;
        M3.i_2.e(createEthereumWalletRequestData, "value");
        r4.g_2 serialDescriptor = descriptor;
        s4.b_2 beginStructure = encoder.a(serialDescriptor);
        beginStructure.q(serialDescriptor, 0, createEthereumWalletRequestData.accessToken);
        // The nullable-aware encode call writes null explicitly instead of skipping the field.
        beginStructure.d(serialDescriptor, 1, t4.n0_2.a, createEthereumWalletRequestData.solanaAddress);
        beginStructure.c(serialDescriptor);
    }

    @Override
    public final p4.a_2[] c() {
        return t4.a0_2.b;
    }

    @Override
    public final Object d(s4.c_2 decoder) {
        r4.g_2 serialDescriptor = descriptor;
        s4.a_2 beginStructure = decoder.a(serialDescriptor);
        String accessToken = null;
        String solanaAddress = null;
        // Bit 1 for accessToken, bit 2 for solanaAddress; the constructor needs mask 3.
        int seenFields = 0;
        boolean reading = true;
        while (reading) {
            int index = beginStructure.y(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                accessToken = beginStructure.o(serialDescriptor, 0);
                seenFields |= 1;
            } else {
                // Only indices 0 and 1 are known; anything else throws as an unknown element.
                if (index != 1) {
                    throw new p4.k_2(index);
                }
                // The previous value is handed back to the nullable decoder, which is how the
                // library merges repeated keys.
                solanaAddress = (String) beginStructure.q(serialDescriptor, 1, t4.n0_2.a, solanaAddress);
                seenFields |= 2;
            }
        }
        beginStructure.c(serialDescriptor);
        return new CreateEthereumWalletRequestData(seenFields, accessToken, solanaAddress);
    }

    @Override
    public final r4.g_2 e() {
        return descriptor;
    }
}
