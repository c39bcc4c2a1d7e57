package account.model;

/**
 * Generated serializer for {@link LinkAccountRequest}.
 */
public final class LinkAccountRequestSerializer implements t4.D_2 {

    public static final LinkAccountRequestSerializer INSTANCE = new LinkAccountRequestSerializer();

    @Override
    public p4.a_2[] a() {
        return new p4.a_2[]{t4.n0_2.a};
    }

    private static final r4.g_2 descriptor;

    static {
        // The descriptor has one element; the serial name and this resource annotation must match
        // what the server routes on.
        t4.c0_2 pluginGeneratedSerialDescriptor = new t4.c0_2("io.privy.auth.internal.LinkAccountResource", INSTANCE, 1);
        // Element 0 is marked not optional, so decoding without it fails in the LinkAccountRequest
        // constructor.
        pluginGeneratedSerialDescriptor.l("loginTypeApiPath", false);
        // The path template substitutes loginTypeApiPath, giving "{loginTypeApiPath}/link", for
        // example "email/link".
        pluginGeneratedSerialDescriptor.m(new ResourceAnnotationImpl("{loginTypeApiPath}/link", 0));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void b(s4.d_2 encoder, Object value) {
        M3.i_2.e(value, "value");
        final LinkAccountRequest self = (LinkAccountRequest) value;
        final r4.g_2 pluginDesc = descriptor;
        final s4.b_2 output = encoder.a(pluginDesc);
        // Element index 0 must match the index used by the l call and the decoder case.
        output.q(pluginDesc, 0, self.loginTypeApiPath);
        output.c(pluginDesc);
    }

    @Override
    public final p4.a_2[] c() {
        return t4.a0_2.b;
    }

    @Override
    public final Object d(s4.c_2 decoder) {
        final r4.g_2 pluginDesc = descriptor;
        final s4.a_2 input = decoder.a(pluginDesc);
        int index = 0;
        int bitMask = 0;
        final String[] locals = new String[1];
        boolean readAll = true;
        while (readAll) {
            // Returns -1 when every element has been read; any other unknown index throws p4.k_2.
            index = input.y(pluginDesc);
            switch (index) {
                case -1:
                    readAll = false;
                    break;
                case 0:
                    locals[0] = input.o(pluginDesc, 0);
                    // Bit 0 records that loginTypeApiPath was present; the constructor checks it.
                    bitMask |= 1;
                    break;
                default:
                    throw new p4.k_2(index);
            }
        }
        input.c(pluginDesc);
        return new LinkAccountRequest(locals[0], bitMask);
    }

    @Override
    public final r4.g_2 e() {
        return descriptor;
    }
}
