package wallet.webview;

/**
 * Serializer for ClearMfaRequestData, which has a single required userId element.
 */
public final class ClearMfaRequestDataSerializer implements t4.D_2 {
    public static final ClearMfaRequestDataSerializer INSTANCE = new ClearMfaRequestDataSerializer();
    private static final r4.g_2 descriptor;

    static {
        t4.c0_2 xs = new t4.c0_2("io.privy.wallet.webview.ClearMfaRequestData", INSTANCE, 1);
        xs.l("userId", false);
        descriptor = xs;
    }

    @Override
    public final p4.a_2[] a() {
        // Only one child serializer is listed, the string serializer for userId at index 0.
        return new p4.a_2[]{t4.n0_2.a};
    }

    @Override
    public final void b(s4.d_2 encoder, Object value) {
        ClearMfaRequestData target = (ClearMfaRequestData) value;
        M3.i_2.e(target, "value");
        r4.g_2 auto = descriptor;
        s4.b_2 composite = encoder.a(auto);
        composite.q(auto, 0, target.userId);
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
        // Gets bit 1 once userId has been read. Input with no userId leaves it at 0.
        int cursor = 0;
        while (flag) {
            // The loop ends when this returns -1 at the end of the object.
            int op = composite.y(auto);
            switch (op) {
                case -1: {
                    flag = false;
                    break;
                }
                case 0: {
                    row = composite.o(auto, 0);
                    cursor |= 1;
                    break;
                }
                default:
                    // Any index other than 0 is reported as an unknown element.
                    throw new p4.k_2(op);
            }
        }
        composite.c(auto);
        // The parameter order here is (value, mask), which differs from the two-field types.
        return new ClearMfaRequestData(row, cursor);
    }

    @Override
    public final r4.g_2 e() {
        return descriptor;
    }
}
