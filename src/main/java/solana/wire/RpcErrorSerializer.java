package solana.wire;

import t4.K_2;
import t4.a0_2;
import t4.c0_2;
import t4.n0_2;

public final class RpcErrorSerializer implements t4.D_2 {
    public static final RpcErrorSerializer instance = new RpcErrorSerializer();
    private static final r4.g_2 descriptor;

    static {
        // Two required elements: code at 0, message at 1.
        c0_2 serialDescriptor = new c0_2("io.privy.wallet.solana.SolanaRpcError", instance, 2);
        serialDescriptor.l("code", false);
        serialDescriptor.l("message", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final p4.a_2[] a() {
        return new p4.a_2[]{K_2.a, n0_2.a};
    }

    @Override
    public final void b(s4.d_2 encoder, Object value) {
        SolanaRpcError value2 = (SolanaRpcError) value;
        M3.i_2.e(value2, "value");
        r4.g_2 serialDescriptor = descriptor;
        s4.b_2 beginStructure = encoder.a(serialDescriptor);
        // Code is written as an int at index 0; message follows at 1, in descriptor order.
        beginStructure.j(0, value2.code, serialDescriptor);
        beginStructure.q(serialDescriptor, 1, value2.message);
        beginStructure.c(serialDescriptor);
    }

    @Override
    public final p4.a_2[] c() {
        return a0_2.b;
    }

    @Override
    public final Object d(s4.c_2 decoder) {
        r4.g_2 serialDescriptor = descriptor;
        s4.a_2 beginStructure = decoder.a(serialDescriptor);
        String message = null;
        int seenFields = 0;
        // Code starts at 0, but a missing code still fails because bit 0 stays unset.
        int code = 0;
        while (true) {
            int decodeElementIndex = beginStructure.y(serialDescriptor);
            if (decodeElementIndex == -1) {
                break;
            } else if (decodeElementIndex == 0) {
                code = beginStructure.p(serialDescriptor, 0);
                // Bits 0 and 1 record code and message; the constructor requires both, mask 3.
                seenFields |= 1;
            } else if (decodeElementIndex != 1) {
                // Any index besides 0, 1 or -1 is unknown and throws.
                throw new p4.k_2(decodeElementIndex);
            } else {
                message = beginStructure.o(serialDescriptor, 1);
                seenFields |= 2;
            }
        }
        beginStructure.c(serialDescriptor);
        return new SolanaRpcError(seenFields, code, message);
    }

    @Override
    public final r4.g_2 e() {
        return descriptor;
    }
}
