package wallet.webview;

import app.wallet.request.RpcMethodDiscriminator;

/**
 * Wire serializer for CreateSolanaWalletResponse. The descriptor's serial name is the RPC method
 * string.
 */
public final class CreateSolanaWalletSerializer implements t4.D_2 {
    public static final CreateSolanaWalletSerializer INSTANCE = new CreateSolanaWalletSerializer();
    private static final r4.g_2 descriptor;

    static {
        // The serial name also serves as the method tag for the discriminator.
        t4.c0_2 xs = new t4.c0_2("privy:solana-wallet:create", INSTANCE, 2);
        // The Java field requestId is written under the wire key "id".
        xs.l("id", false);
        xs.l("data", false);
        // Attaches the method discriminator annotation used by the polymorphic response decoding.
        xs.m(new RpcMethodDiscriminator(2));
        descriptor = xs;
    }

    @Override
    public final p4.a_2[] a() {
        // Child serializers listed by element index: 0 is the string id and 1 is the data payload.
        return new p4.a_2[]{t4.n0_2.a, CreateSolanaWalletResponseDataSerializer.INSTANCE};
    }

    @Override
    public final void b(s4.d_2 encoder, Object value) {
        CreateSolanaWalletResponse target = (CreateSolanaWalletResponse) value;
        M3.i_2.e(target, "value");
        r4.g_2 auto = descriptor;
        s4.b_2 composite = encoder.a(auto);
        // The element indices used when writing must match the positions declared in the
        // descriptor.
        composite.q(auto, 0, target.requestId);
        composite.i(auto, 1, CreateSolanaWalletResponseDataSerializer.INSTANCE, target.data);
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
        // Accumulates one bit for each element that is read: 1 for id and 2 for data.
        int cursor = 0;
        String row = null;
        CreateSolanaWalletResponseData row2 = null;
        while (flag) {
            // Returns the index of the next element, or -1 once the object ends.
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
                    // Passes the previous value in, so a repeated key is merged with it or
                    // replaces it.
                    row2 = (CreateSolanaWalletResponseData) composite.m(auto, 1, CreateSolanaWalletResponseDataSerializer.INSTANCE, row2);
                    cursor |= 2;
                    break;
                }
                default: {
                    // An index that is not in the descriptor is rejected instead of being skipped.
                    throw new p4.k_2(op);
                }
            }
        }
        composite.c(auto);
        // The constructor throws unless cursor equals 3.
        return new CreateSolanaWalletResponse(cursor, row, row2);
    }

    @Override
    public final r4.g_2 e() {
        return descriptor;
    }
}
