package wallet.webview;

import app.wallet.request.RpcMethodDiscriminator;

/**
 * Serializer for RecoverWalletResponse, keyed by the wallets-recover method name.
 */
public final class WalletsRecoverSerializer implements t4.D_2 {
    public static final WalletsRecoverSerializer INSTANCE = new WalletsRecoverSerializer();
    private static final r4.g_2 descriptor;

    static {
        // The serial name is the method string that the discriminator matches. There are two
        // elements, id and data.
        t4.c0_2 xs = new t4.c0_2("privy:wallets:recover", INSTANCE, 2);
        xs.l("id", false);
        xs.l("data", false);
        // Tags the descriptor with the RPC method discriminator annotation.
        xs.m(new RpcMethodDiscriminator(2));
        descriptor = xs;
    }

    @Override
    public final p4.a_2[] a() {
        // Serializers by index: the string id at 0 and the recover data payload at 1.
        return new p4.a_2[]{t4.n0_2.a, RecoverWalletResponseDataSerializer.INSTANCE};
    }

    @Override
    public final void b(s4.d_2 encoder, Object value) {
        RecoverWalletResponse target = (RecoverWalletResponse) value;
        M3.i_2.e(target, "value");
        r4.g_2 auto = descriptor;
        s4.b_2 composite = encoder.a(auto);
        // Writes elements in descriptor order so that encoding and decoding indices agree.
        composite.q(auto, 0, target.requestId);
        composite.i(auto, 1, RecoverWalletResponseDataSerializer.INSTANCE, target.data);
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
        // Bit 1 marks id and bit 2 marks data. The constructor requires both to be set.
        int cursor = 0;
        String row = null;
        RecoverWalletResponseData row2 = null;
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
                    // The previous value is passed in so that a duplicate data key merges with it
                    // or replaces it.
                    row2 = (RecoverWalletResponseData) composite.m(auto, 1, RecoverWalletResponseDataSerializer.INSTANCE, row2);
                    cursor |= 2;
                    break;
                }
                default: {
                    // An unexpected element index fails the decode.
                    throw new p4.k_2(op);
                }
            }
        }
        composite.c(auto);
        return new RecoverWalletResponse(cursor, row, row2);
    }

    @Override
    public final r4.g_2 e() {
        return descriptor;
    }
}
