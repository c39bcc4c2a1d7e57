package solana.wire;

import t4.a0_2;
import t4.c0_2;
import t4.n0_2;

public final class RpcResponseSerializer implements t4.D_2 {
    public static final RpcResponseSerializer instance = new RpcResponseSerializer();
    private static final r4.g_2 descriptor;

    static {
        // result and error are optional (true); id and jsonrpc are required.
        c0_2 serialDescriptor = new c0_2("io.privy.wallet.solana.SolanaRpcResponse", instance, 4);
        serialDescriptor.l("result", true);
        serialDescriptor.l("error", true);
        serialDescriptor.l("id", false);
        serialDescriptor.l("jsonrpc", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final p4.a_2[] a() {
        n0_2 stringSerializer = n0_2.a;
        // result and error are wrapped as nullable serializers so null decodes and encodes.
        return new p4.a_2[]{l2.k_2.Y(stringSerializer), l2.k_2.Y(RpcErrorSerializer.instance), stringSerializer, stringSerializer};
    }

    @Override
    public final void b(s4.d_2 encoder, Object value) {
        RpcResponse value2 = (RpcResponse) value;
        M3.i_2.e(value2, "value");
        String result = value2.result;
        SolanaRpcError error = value2.error;
        r4.g_2 serialDescriptor = descriptor;
        s4.b_2 beginStructure = encoder.a(serialDescriptor);
        // Null result is skipped unless the encoder asks for defaults to be written.
        if (beginStructure.m(serialDescriptor) || result != null) {
            beginStructure.d(serialDescriptor, 0, n0_2.a, result);
        }
        // Same rule for error: written when non-null or when defaults are forced.
        if (beginStructure.m(serialDescriptor) || error != null) {
            beginStructure.d(serialDescriptor, 1, RpcErrorSerializer.instance, error);
        }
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
        String result = null;
        SolanaRpcError solanaRpcError = null;
        int seenFields = 0;
        String id = null;
        String jsonrpc = null;
        while (decoding) {
            int decodeElementIndex = beginStructure.y(serialDescriptor);
            if (decodeElementIndex == -1) {
                decoding = false;
            } else if (decodeElementIndex == 0) {
                // result and error decode through nullable serializers, taking the previous value
                // as old value.
                result = (String) beginStructure.q(serialDescriptor, 0, n0_2.a, result);
                seenFields |= 1;
            } else if (decodeElementIndex == 1) {
                solanaRpcError = (SolanaRpcError) beginStructure.q(serialDescriptor, 1, RpcErrorSerializer.instance, solanaRpcError);
                seenFields |= 2;
            } else if (decodeElementIndex == 2) {
                id = beginStructure.o(serialDescriptor, 2);
                // Bits 2 and 3 mark id and jsonrpc, the two the constructor insists on.
                seenFields |= 4;
            } else if (decodeElementIndex != 3) {
                throw new p4.k_2(decodeElementIndex);
            } else {
                jsonrpc = beginStructure.o(serialDescriptor, 3);
                seenFields |= 8;
            }
        }
        beginStructure.c(serialDescriptor);
        return new RpcResponse(seenFields, result, solanaRpcError, id, jsonrpc);
    }

    @Override
    public final r4.g_2 e() {
        return descriptor;
    }
}
