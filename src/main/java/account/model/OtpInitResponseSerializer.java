package account.model;

/**
 * Generated serializer for {@link OtpInitResponse}.
 */
public final class OtpInitResponseSerializer implements t4.D_2 {

    public static final OtpInitResponseSerializer INSTANCE = new OtpInitResponseSerializer();

    @Override
    public p4.a_2[] a() {
        return new p4.a_2[]{t4.g_2.a};
    }

    private static final r4.g_2 descriptor;

    static {
        // The descriptor has one required element, success, and no resource annotation.
        t4.c0_2 pluginGeneratedSerialDescriptor = new t4.c0_2("io.privy.auth.internal.OtpInitResponse", INSTANCE, 1);
        pluginGeneratedSerialDescriptor.l("success", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final void b(s4.d_2 encoder, Object value) {
        M3.i_2.e(value, "value");
        final OtpInitResponse self = (OtpInitResponse) value;
        final r4.g_2 pluginDesc = descriptor;
        final s4.b_2 output = encoder.a(pluginDesc);
        // The boolean is written at element index 0, matching the decoder case.
        output.r(pluginDesc, 0, self.success);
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
        // Defaults to false, but a missing element is rejected by the OtpInitResponse constructor,
        // not returned as false.
        boolean success = false;
        boolean readAll = true;
        while (readAll) {
            // The loop ends on -1; an unexpected index throws p4.k_2.
            index = input.y(pluginDesc);
            switch (index) {
                case -1:
                    readAll = false;
                    break;
                case 0:
                    success = input.e(pluginDesc, 0);
                    // Bit 0 marks success as read; the constructor throws if it is unset.
                    bitMask |= 1;
                    break;
                default:
                    throw new p4.k_2(index);
            }
        }
        input.c(pluginDesc);
        return new OtpInitResponse(bitMask, success);
    }

    @Override
    public final r4.g_2 e() {
        return descriptor;
    }
}
