package solana.wire;

import t4.a0_2;
import t4.c0_2;
import t4.n0_2;

public final class SignMessageResponseSerializer implements t4.D_2 {
    public static final SignMessageResponseSerializer instance = new SignMessageResponseSerializer();
    private static final r4.g_2 descriptor;

    static {
        // The serial name is the wire type name; renaming it changes what peers see. One element.
        c0_2 serialDescriptor = new c0_2("io.privy.wallet.solana.SolanaSignMessageResponse", instance, 1);
        // False marks signature as required, matching the seen-field check in the response
        // constructor.
        serialDescriptor.l("signature", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final p4.a_2[] a() {
        return new p4.a_2[]{n0_2.a};
    }

    @Override
    public final void b(s4.d_2 encoder, Object value) {
        SignMessageResponse value2 = (SignMessageResponse) value;
        M3.i_2.e(value2, "value");
        r4.g_2 serialDescriptor = descriptor;
        s4.b_2 beginStructure = encoder.a(serialDescriptor);
        // Element index 0 must match the index written in the descriptor and read back in d.
        beginStructure.q(serialDescriptor, 0, value2.signature);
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
        int seenFields = 0;
        String signature = null;
        while (true) {
            // Index -1 ends the structure; any index other than 0 is an unknown element and
            // throws.
            int decodeElementIndex = beginStructure.y(serialDescriptor);
            if (decodeElementIndex == -1) {
                break;
            } else if (decodeElementIndex != 0) {
                throw new p4.k_2(decodeElementIndex);
            } else {
                signature = beginStructure.o(serialDescriptor, 0);
                // Repeated keys overwrite the signature; the last one decoded wins.
                seenFields = 1;
            }
        }
        beginStructure.c(serialDescriptor);
        return new SignMessageResponse(signature, seenFields);
    }

    @Override
    public final r4.g_2 e() {
        return descriptor;
    }
}
