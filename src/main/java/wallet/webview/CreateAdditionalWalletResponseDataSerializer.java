package wallet.webview;

/**
 * Serializer for CreateAdditionalWalletResponseData, which has one required address element.
 */
public final class CreateAdditionalWalletResponseDataSerializer implements t4.D_2 {
    public static final CreateAdditionalWalletResponseDataSerializer INSTANCE = new CreateAdditionalWalletResponseDataSerializer();
    private static final r4.g_2 descriptor;

    static {
        // There is one element, so only bit 0 of the presence mask matters.
        t4.c0_2 xs = new t4.c0_2("io.privy.wallet.webview.CreateAdditionalWalletResponseData", INSTANCE, 1);
        xs.l("address", false);
        descriptor = xs;
    }

    @Override
    public final p4.a_2[] a() {
        return new p4.a_2[]{t4.n0_2.a};
    }

    @Override
    public final void b(s4.d_2 encoder, Object value) {
        CreateAdditionalWalletResponseData target = (CreateAdditionalWalletResponseData) value;
        M3.i_2.e(target, "value");
        r4.g_2 auto = descriptor;
        s4.b_2 composite = encoder.a(auto);
        // Writes address at index 0, the position the descriptor declared for it.
        composite.q(auto, 0, target.address);
        composite.c(auto);
    }

    @Override
    public final p4.a_2[] c() {
        return t4.a0_2.b;
    }

    @Override
    public final Object d(s4.c_2 decoder) {
        r4.g_2 auto = descriptor;
        s4.a_2 composite = decoder.a(auto);
        boolean flag = true;
        String row = null;
        // Becomes 1 when address is read. If it stays 0, the constructor throws.
        int cursor = 0;
        while (flag) {
            int op = composite.y(auto);
            switch (op) {
                case -1: {
                    flag = false;
                    break;
                }
                case 0: {
                    // A repeated address key overwrites the earlier value.
                    row = composite.o(auto, 0);
                    cursor |= 1;
                    break;
                }
                default:
                    // Unknown element indices end decoding with an error.
                    throw new p4.k_2(op);
            }
        }
        composite.c(auto);
        // The argument order is (value, mask).
        return new CreateAdditionalWalletResponseData(row, cursor);
    }

    @Override
    public final r4.g_2 e() {
        return descriptor;
    }
}
