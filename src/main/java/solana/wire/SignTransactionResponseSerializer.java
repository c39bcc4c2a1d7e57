package solana.wire;

import t4.a0_2;
import t4.c0_2;
import t4.n0_2;

public final class SignTransactionResponseSerializer implements t4.D_2 {
    public static final SignTransactionResponseSerializer instance = new SignTransactionResponseSerializer();
    private static final r4.g_2 descriptor;

    static {
        // Serial name and single required element; renaming changes the wire contract.
        c0_2 serialDescriptor = new c0_2("io.privy.wallet.solana.SolanaSignTransactionResponse", instance, 1);
        serialDescriptor.l("signedTransaction", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final p4.a_2[] a() {
        return new p4.a_2[]{n0_2.a};
    }

    @Override
    public final void b(s4.d_2 encoder, Object value) {
        SignTransactionResponse value2 = (SignTransactionResponse) value;
        M3.i_2.e(value2, "value");
        r4.g_2 serialDescriptor = descriptor;
        s4.b_2 beginStructure = encoder.a(serialDescriptor);
        // Writes signedTransaction at index 0, the only element the descriptor declares.
        beginStructure.q(serialDescriptor, 0, value2.signedTransaction);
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
        String signedTransaction = null;
        while (true) {
            // Loops until -1; an index other than 0 throws, so unknown elements never pass
            // silently.
            int decodeElementIndex = beginStructure.y(serialDescriptor);
            if (decodeElementIndex == -1) {
                break;
            } else if (decodeElementIndex != 0) {
                throw new p4.k_2(decodeElementIndex);
            } else {
                signedTransaction = beginStructure.o(serialDescriptor, 0);
                // Setting bit 0 lets the constructor accept the value; a missing field leaves 0
                // and fails there.
                seenFields = 1;
            }
        }
        beginStructure.c(serialDescriptor);
        return new SignTransactionResponse(signedTransaction, seenFields);
    }

    @Override
    public final r4.g_2 e() {
        return descriptor;
    }
}
