package webview;

import rpc.RpcRequestInfo;

/**
 * Serializer for RpcRequestData. Element indices 0 to 5 here, the order in a(), the writes in b()
 * and the bits in d() must all stay aligned.
 */
public final class RpcRequestDataSerializer implements t4.D_2 {
    public static final RpcRequestDataSerializer INSTANCE;
    private static final r4.g_2 descriptor;

    static {
        RpcRequestDataSerializer rpcRequestDataSerializer = new RpcRequestDataSerializer();
        INSTANCE = rpcRequestDataSerializer;
        // The serial name is the wire identity of this type; renaming it breaks compatibility with
        // data written under the old name.
        t4.c0_2 descriptorBuilder = new t4.c0_2("io.privy.sdk.webview.RpcRequestData", rpcRequestDataSerializer, 6);
        // The false flag marks each element as non-optional, matching the all-fields mask check in
        // RpcRequestData.
        descriptorBuilder.l("accessToken", false);
        descriptorBuilder.l("entropyId", false);
        descriptorBuilder.l("entropyIdVerifier", false);
        descriptorBuilder.l("chainType", false);
        descriptorBuilder.l("hdWalletIndex", false);
        descriptorBuilder.l("request", false);
        descriptor = descriptorBuilder;
    }

    @Override
    public final p4.a_2[] a() {
        // Only index 5 has a custom serializer: the polymorphic one for RpcRequestInfo. The four
        // strings use t4.n0_2.a and the index uses t4.K_2.a.
        p4.a_2 requestSerializer = RpcRequestData.childSerializers[5];
        return new p4.a_2[]{t4.n0_2.a, t4.n0_2.a, t4.n0_2.a, t4.n0_2.a, t4.K_2.a, requestSerializer};
    }

    @Override
    public final void b(s4.d_2 encoder, Object obj) {
        RpcRequestData rpcRequestData = (RpcRequestData) obj;
        M3.i_2.e(rpcRequestData, "value");
        r4.g_2 desc = descriptor;
        s4.b_2 output = encoder.a(desc);
        p4.a_2[] serializers = RpcRequestData.childSerializers;
        output.q(desc, 0, rpcRequestData.accessToken);
        output.q(desc, 1, rpcRequestData.entropyId);
        output.q(desc, 2, rpcRequestData.entropyIdVerifier);
        output.q(desc, 3, rpcRequestData.chainType);
        // Note the argument order differs from q: index first, then value, then descriptor.
        output.j(4, rpcRequestData.hdWalletIndex, desc);
        output.i(desc, 5, serializers[5], rpcRequestData.request);
        output.c(desc);
    }

    @Override
    public final p4.a_2[] c() {
        return t4.a0_2.b;
    }

    @Override
    public final Object d(s4.c_2 decoder) {
        r4.g_2 desc = descriptor;
        s4.a_2 input = decoder.a(desc);
        p4.a_2[] serializers = RpcRequestData.childSerializers;
        String accessToken = null;

        boolean reading = true;
        int seenMask = 0;
        int hdWalletIndex = 0;
        String entropyId = null;
        String entropyIdVerifier = null;
        String chainType = null;
        RpcRequestInfo request = null;
        // Reads elements in whatever order the input gives them until -1 marks the end. Each seen
        // index sets bit 1 shifted by the index, so all six give 63.
        while (reading) {
            int index = input.y(desc);
            switch (index) {
                case -1:
                    reading = false;
                    continue;
                case 0:
                    accessToken = input.o(desc, 0);
                    seenMask |= 1;
                    continue;
                case 1:
                    entropyId = input.o(desc, 1);
                    seenMask |= 2;
                    continue;
                case 2:
                    entropyIdVerifier = input.o(desc, 2);
                    seenMask |= 4;
                    continue;
                case 3:
                    chainType = input.o(desc, 3);
                    seenMask |= 8;
                    continue;
                case 4:
                    hdWalletIndex = input.p(desc, 4);
                    seenMask |= 16;
                    continue;
                case 5:
                    // The previous request value is passed in so a repeated element can be merged
                    // or replaced by the decoder.
                    request = (RpcRequestInfo) input.m(desc, 5, serializers[5], request);
                    seenMask |= 32;
                    continue;
                default:
                    // An index outside 0 to 5 is rejected rather than skipped.
                    throw new p4.k_2(index);
            }
        }
        input.c(desc);
        // Missing fields are not detected here; the mask constructor throws when any bit is
        // absent.
        return new RpcRequestData(seenMask, accessToken, entropyId, entropyIdVerifier, chainType, hdWalletIndex, request);
    }

    @Override
    public final r4.g_2 e() {
        return descriptor;
    }
}
