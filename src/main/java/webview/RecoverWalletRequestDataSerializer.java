package webview;

/**
 * Serializer for RecoverWalletRequestData: three string fields, all required.
 */
public final class RecoverWalletRequestDataSerializer implements t4.D_2 {
    public static final RecoverWalletRequestDataSerializer INSTANCE = new RecoverWalletRequestDataSerializer();
    private static final r4.g_2 descriptor;

    static {
        // The three names fix indices 0 to 2, and the encode and decode code follows this order.
        t4.c0_2 pluginGeneratedSerialDescriptor = new t4.c0_2("io.privy.sdk.webview.RecoverWalletRequestData", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.l("accessToken", false);
        pluginGeneratedSerialDescriptor.l("entropyId", false);
        pluginGeneratedSerialDescriptor.l("entropyIdVerifier", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final p4.a_2[] a() {
        t4.n0_2 stringSerializer = t4.n0_2.a;
        // One string serializer per element; none are nullable.
        return new p4.a_2[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final void b(s4.d_2 encoder, Object obj) {
        RecoverWalletRequestData recoverWalletRequestData = (RecoverWalletRequestData) obj;
        M3.i_2.e(recoverWalletRequestData, "value");
        r4.g_2 serialDescriptor = descriptor;
        s4.b_2 beginStructure = encoder.a(serialDescriptor);
        beginStructure.q(serialDescriptor, 0, recoverWalletRequestData.accessToken);
        beginStructure.q(serialDescriptor, 1, recoverWalletRequestData.entropyId);
        beginStructure.q(serialDescriptor, 2, recoverWalletRequestData.entropyIdVerifier);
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
        String entropyId = null;
        String entropyIdVerifier = null;
        // Bits 1, 2 and 4 track the three fields; the data class needs all of them (mask 7).
        int seenFields = 0;
        boolean reading = true;
        while (reading) {
            int index = beginStructure.y(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                accessToken = beginStructure.o(serialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                entropyId = beginStructure.o(serialDescriptor, 1);
                seenFields |= 2;
            } else {
                // Any index past 2 is an unknown element and throws.
                if (index != 2) {
                    throw new p4.k_2(index);
                }
                entropyIdVerifier = beginStructure.o(serialDescriptor, 2);
                seenFields |= 4;
            }
        }
        beginStructure.c(serialDescriptor);
        // The bitmask goes to the constructor, which enforces that every field was present.
        return new RecoverWalletRequestData(seenFields, accessToken, entropyId, entropyIdVerifier);
    }

    @Override
    public final r4.g_2 e() {
        return descriptor;
    }
}
