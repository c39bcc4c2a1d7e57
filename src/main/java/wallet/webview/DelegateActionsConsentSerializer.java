package wallet.webview;

import app.wallet.request.RpcMethodDiscriminator;

/**
 * Serializer for DelegateWalletsResponse, keyed by the delegated-actions consent method name.
 */
public final class DelegateActionsConsentSerializer implements t4.D_2 {
    public static final DelegateActionsConsentSerializer INSTANCE = new DelegateActionsConsentSerializer();
    private static final r4.g_2 descriptor;

    static {
        // The serial name is the RPC method that this response answers, and the discriminator
        // reads it.
        t4.c0_2 xs = new t4.c0_2("privy:delegated-actions:consent", INSTANCE, 2);
        // The Java field requestId goes on the wire as "id".
        xs.l("id", false);
        xs.l("data", false);
        xs.m(new RpcMethodDiscriminator(2));
        descriptor = xs;
    }

    @Override
    public final p4.a_2[] a() {
        // Serializers by index: the string id at 0 and the delegate data payload at 1.
        return new p4.a_2[]{t4.n0_2.a, DelegateWalletsResponseDataSerializer.INSTANCE};
    }

    @Override
    public final void b(s4.d_2 encoder, Object value) {
        DelegateWalletsResponse target = (DelegateWalletsResponse) value;
        M3.i_2.e(target, "value");
        r4.g_2 auto = descriptor;
        s4.b_2 composite = encoder.a(auto);
        // Writes elements in descriptor order so that the indices line up with the decoder.
        composite.q(auto, 0, target.requestId);
        composite.i(auto, 1, DelegateWalletsResponseDataSerializer.INSTANCE, target.data);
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
        // Bit 1 is set when id is read and bit 2 when data is read. A full decode gives 3.
        int cursor = 0;
        String row = null;
        DelegateWalletsResponseData row2 = null;
        while (flag) {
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
                case 1: {
                    // The previous value is handed in so that a duplicate key can be merged with
                    // it.
                    row2 = (DelegateWalletsResponseData) composite.m(auto, 1, DelegateWalletsResponseDataSerializer.INSTANCE, row2);
                    cursor |= 2;
                    break;
                }
                default: {
                    // An index outside 0 and 1 raises the unknown-field error.
                    throw new p4.k_2(op);
                }
            }
        }
        composite.c(auto);
        // The constructor throws for any cursor other than 3.
        return new DelegateWalletsResponse(cursor, row, row2);
    }

    @Override
    public final r4.g_2 e() {
        return descriptor;
    }
}
