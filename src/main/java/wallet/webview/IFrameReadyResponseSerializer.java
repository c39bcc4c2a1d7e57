package wallet.webview;

import app.wallet.request.RpcMethodDiscriminator;

/**
 * Serializer for IFrameReadyResponse. It carries only the request id.
 */
public final class IFrameReadyResponseSerializer implements t4.D_2 {
    public static final IFrameReadyResponseSerializer INSTANCE = new IFrameReadyResponseSerializer();
    private static final r4.g_2 descriptor;

    static {
        // The serial name is the ready method string. The descriptor has a single element.
        t4.c0_2 xs = new t4.c0_2("privy:iframe:ready", INSTANCE, 1);
        // The Java field requestId is exposed on the wire as "id".
        xs.l("id", false);
        // Adds the method discriminator, the same as on the other response serializers.
        xs.m(new RpcMethodDiscriminator(2));
        descriptor = xs;
    }

    @Override
    public final p4.a_2[] a() {
        return new p4.a_2[]{t4.n0_2.a};
    }

    @Override
    public final void b(s4.d_2 encoder, Object value) {
        IFrameReadyResponse target = (IFrameReadyResponse) value;
        M3.i_2.e(target, "value");
        r4.g_2 auto = descriptor;
        s4.b_2 composite = encoder.a(auto);
        // The only element written is the id at index 0.
        composite.q(auto, 0, target.requestId);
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
        // Becomes 1 once the id has been read. Missing input leaves it at 0 and makes construction
        // fail.
        int cursor = 0;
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
                default:
                    // Any element index other than 0 is rejected.
                    throw new p4.k_2(op);
            }
        }
        composite.c(auto);
        // The argument order is (value, mask).
        return new IFrameReadyResponse(row, cursor);
    }

    @Override
    public final r4.g_2 e() {
        return descriptor;
    }
}
