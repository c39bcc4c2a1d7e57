package solana.wire;

import t4.a0_2;
import t4.c0_2;
import t4.n0_2;

public final class RpcRequestSerializer implements t4.D_2 {
    public static final RpcRequestSerializer instance = new RpcRequestSerializer();
    private static final r4.g_2 descriptor;

    static {
        // Four required elements in this index order: method, params, id, jsonrpc.
        c0_2 serialDescriptor = new c0_2("io.privy.wallet.solana.SolanaRpcRequest", instance, 4);
        serialDescriptor.l("method", false);
        serialDescriptor.l("params", false);
        serialDescriptor.l("id", false);
        serialDescriptor.l("jsonrpc", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final p4.a_2[] a() {
        n0_2 stringSerializer = n0_2.a;
        // params uses the JSON element serializer, so any JSON shape passes through untouched.
        return new p4.a_2[]{stringSerializer, u4.p_2.a, stringSerializer, stringSerializer};
    }

    @Override
    public final void b(s4.d_2 encoder, Object value) {
        RpcRequest value2 = (RpcRequest) value;
        M3.i_2.e(value2, "value");
        r4.g_2 serialDescriptor = descriptor;
        s4.b_2 beginStructure = encoder.a(serialDescriptor);
        beginStructure.q(serialDescriptor, 0, value2.method);
        // params goes through the JSON element serializer, the others as plain strings.
        beginStructure.i(serialDescriptor, 1, u4.p_2.a, value2.params);
        beginStructure.q(serialDescriptor, 2, value2.id);
        beginStructure.q(serialDescriptor, 3, value2.jsonrpc);
        beginStructure.c(serialDescriptor);
    }

    @Override
    public final p4.a_2[] c() {
        return a0_2.b;
    }

    @Override
    public final Object d(s4.c_2 decoder) {
        r4.g_2 serialDescriptor = descriptor;
        boolean decoding = true;
        s4.a_2 beginStructure = decoder.a(serialDescriptor);
        String method = null;
        u4.n params = null;
        int seenFields = 0;
        String id = null;
        String jsonrpc = null;
        while (decoding) {
            int decodeElementIndex = beginStructure.y(serialDescriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                method = beginStructure.o(serialDescriptor, 0);
                seenFields |= 1;
            } else if (decodeElementIndex == 1) {
                // The previous params value is passed in, so a repeated key decodes with it as the
                // old value.
                params = (u4.n) beginStructure.m(serialDescriptor, 1, u4.p_2.a, params);
                seenFields |= 2;
            } else if (decodeElementIndex == 2) {
                id = beginStructure.o(serialDescriptor, 2);
                // Each element sets its own bit; all four bits (15) are required by the
                // constructor.
                seenFields |= 4;
            } else if (decodeElementIndex != 3) {
                // Unknown element indices throw instead of being skipped.
                throw new p4.k_2(decodeElementIndex);
            } else {
                jsonrpc = beginStructure.o(serialDescriptor, 3);
                seenFields |= 8;
            }
        }
        beginStructure.c(serialDescriptor);
        return new RpcRequest(seenFields, method, params, id, jsonrpc);
    }

    @Override
    public final r4.g_2 e() {
        return descriptor;
    }
}
