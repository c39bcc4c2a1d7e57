package wallet.webview;

/**
 * Serializer for ConnectWalletResponseData, which has one required string element, entropyId.
 */
public final class ConnectWalletResponseDataSerializer implements t4.D_2 {
    public static final ConnectWalletResponseDataSerializer INSTANCE = new ConnectWalletResponseDataSerializer();
    private static final r4.g_2 descriptor;

    static {
        // There is exactly one element, so the presence mask has only bit 0.
        t4.c0_2 xs = new t4.c0_2("io.privy.wallet.webview.ConnectWalletResponseData", INSTANCE, 1);
        xs.l("entropyId", false);
        descriptor = xs;
    }

    @Override
    public final p4.a_2[] a() {
        return new p4.a_2[]{t4.n0_2.a};
    }

    @Override
    public final void b(s4.d_2 encoder, Object value) {
        ConnectWalletResponseData target = (ConnectWalletResponseData) value;
        M3.i_2.e(target, "value");
        r4.g_2 auto = descriptor;
        s4.b_2 composite = encoder.a(auto);
        // Writes entropyId at index 0, the position the descriptor declared for it.
        composite.q(auto, 0, target.entropyId);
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
        // Becomes 1 after entropyId is read. If the key is missing, the constructor throws.
        int cursor = 0;
        while (flag) {
            int op = composite.y(auto);
            switch (op) {
                case -1: {
                    flag = false;
                    break;
                }
                case 0: {
                    // A duplicate key simply overwrites the earlier value.
                    row = composite.o(auto, 0);
                    cursor |= 1;
                    break;
                }
                default:
                    // Keys that are not in the descriptor abort decoding instead of being skipped.
                    throw new p4.k_2(op);
            }
        }
        composite.c(auto);
        // The argument order is (value, mask).
        return new ConnectWalletResponseData(row, cursor);
    }

    @Override
    public final r4.g_2 e() {
        return descriptor;
    }
}
