package webview;

/**
 * Serializer for CreateAdditionalWalletRequestData; field order here fixes the element indices
 * used by encode and decode.
 */
public final class CreateAdditionalWalletRequestDataSerializer implements t4.D_2 {
    public static final CreateAdditionalWalletRequestDataSerializer INSTANCE = new CreateAdditionalWalletRequestDataSerializer();
    private static final r4.g_2 descriptor;

    static {
        // Five elements, all marked non-optional, so decoding must see every one of them.
        t4.c0_2 pluginGeneratedSerialDescriptor = new t4.c0_2("io.privy.sdk.webview.CreateAdditionalWalletRequestData", INSTANCE, 5);
        pluginGeneratedSerialDescriptor.l("accessToken", false);
        pluginGeneratedSerialDescriptor.l("chainType", false);
        pluginGeneratedSerialDescriptor.l("entropyId", false);
        pluginGeneratedSerialDescriptor.l("entropyIdVerifier", false);
        pluginGeneratedSerialDescriptor.l("hdWalletIndex", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final p4.a_2[] a() {
        t4.n0_2 stringSerializer = t4.n0_2.a;
        // Four string fields and one int, in descriptor order; changing the order here without the
        // descriptor breaks decoding.
        return new p4.a_2[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, t4.K_2.a};
    }

    @Override
    public final void b(s4.d_2 encoder, Object obj) {
        CreateAdditionalWalletRequestData createAdditionalWalletRequestData = (CreateAdditionalWalletRequestData) obj;
        M3.i_2.e(createAdditionalWalletRequestData, "value");
        r4.g_2 serialDescriptor = descriptor;
        s4.b_2 beginStructure = encoder.a(serialDescriptor);
        beginStructure.q(serialDescriptor, 0, createAdditionalWalletRequestData.accessToken);
        beginStructure.q(serialDescriptor, 1, createAdditionalWalletRequestData.chainType);
        beginStructure.q(serialDescriptor, 2, createAdditionalWalletRequestData.entropyId);
        beginStructure.q(serialDescriptor, 3, createAdditionalWalletRequestData.entropyIdVerifier);
        // The int field uses a different encoder call with the descriptor last, unlike the string
        // calls above.
        beginStructure.j(4, createAdditionalWalletRequestData.hdWalletIndex, serialDescriptor);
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
        // Bit i is set when element i is read; the constructor needs all five bits (mask 31 =
        // 0b11111).
        int seenFields = 0;
        int hdWalletIndex = 0;
        String accessToken = null;
        String chainType = null;
        String entropyId = null;
        String entropyIdVerifier = null;
        boolean reading = true;
        while (reading) {
            // -1 means no more elements; any index beyond 4 is an unknown field and throws.
            int index = beginStructure.y(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                accessToken = beginStructure.o(serialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                chainType = beginStructure.o(serialDescriptor, 1);
                seenFields |= 2;
            } else if (index == 2) {
                entropyId = beginStructure.o(serialDescriptor, 2);
                seenFields |= 4;
            } else if (index == 3) {
                entropyIdVerifier = beginStructure.o(serialDescriptor, 3);
                seenFields |= 8;
            } else if (index == 4) {
                hdWalletIndex = beginStructure.p(serialDescriptor, 4);
                seenFields |= 16;
            } else {
                throw new p4.k_2(index);
            }
        }
        beginStructure.c(serialDescriptor);
        // Passes the bitmask so a missing field is reported by the constructor, not here.
        return new CreateAdditionalWalletRequestData(seenFields, accessToken, chainType, entropyId, entropyIdVerifier, hdWalletIndex);
    }

    @Override
    public final r4.g_2 e() {
        return descriptor;
    }
}
