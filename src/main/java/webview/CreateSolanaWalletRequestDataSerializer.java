package webview;

/**
 * Serializer for CreateSolanaWalletRequestData: a required access token plus an ethereumAddress
 * that may be null.
 */
public final class CreateSolanaWalletRequestDataSerializer implements t4.D_2 {
    public static final CreateSolanaWalletRequestDataSerializer INSTANCE = new CreateSolanaWalletRequestDataSerializer();
    private static final r4.g_2 descriptor;

    static {
        // Both elements are required keys; ethereumAddress may still carry a null value.
        t4.c0_2 pluginGeneratedSerialDescriptor = new t4.c0_2("io.privy.sdk.webview.CreateSolanaWalletRequestData", INSTANCE, 2);
        pluginGeneratedSerialDescriptor.l("accessToken", false);
        pluginGeneratedSerialDescriptor.l("ethereumAddress", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final p4.a_2[] a() {
        t4.n0_2 stringSerializer = t4.n0_2.a;
        // The second element is wrapped as nullable so null round-trips.
        return new p4.a_2[]{stringSerializer, l2.k_2.Y(stringSerializer)};
    }

    @Override
    public final void b(s4.d_2 encoder, Object obj) {
        CreateSolanaWalletRequestData createSolanaWalletRequestData = (CreateSolanaWalletRequestData) obj;
        M3.i_2.e(createSolanaWalletRequestData, "value");
        r4.g_2 serialDescriptor = descriptor;
        s4.b_2 beginStructure = encoder.a(serialDescriptor);
        beginStructure.q(serialDescriptor, 0, createSolanaWalletRequestData.accessToken);
        // Writes the address through the nullable serializer, so null is emitted explicitly.
        beginStructure.d(serialDescriptor, 1, t4.n0_2.a, createSolanaWalletRequestData.ethereumAddress);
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
        String ethereumAddress = null;
        // Bit 1 for accessToken, bit 2 for ethereumAddress; the constructor rejects anything short
        // of 3.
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
                // Any index other than 0 or 1 is an unknown element and throws.
                if (index != 1) {
                    throw new p4.k_2(index);
                }
                // The earlier value is passed in, so a duplicate key is handled by the nullable
                // decoder.
                ethereumAddress = (String) beginStructure.q(serialDescriptor, 1, t4.n0_2.a, ethereumAddress);
                seenFields |= 2;
            }
        }
        beginStructure.c(serialDescriptor);
        return new CreateSolanaWalletRequestData(seenFields, accessToken, ethereumAddress);
    }

    @Override
    public final r4.g_2 e() {
        return descriptor;
    }
}
