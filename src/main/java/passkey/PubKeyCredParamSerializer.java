package passkey;

public final class PubKeyCredParamSerializer implements t4.D_2 {
    public static final PubKeyCredParamSerializer INSTANCE;
    private static final r4.g_2 descriptor;

    @Override
    public final p4.a_2[] c() {
        return t4.a0_2.b;
    }

    @Override
    public final Object d(s4.c_2 decoder) {
        r4.g_2 serialDescriptor = this.e();
        String type = null;
        s4.a_2 composite = decoder.a(serialDescriptor);
        boolean decoding = true;
        // Alg starts at 0, but the seen check in PubKeyCredParam rejects input that never set it.
        int alg = 0;
        int seen = 0;

        while (decoding) {
            int index = composite.y(serialDescriptor);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        throw new p4.k_2(index);
                    }

                    alg = composite.p(serialDescriptor, 1);
                    seen |= 2;
                } else {
                    type = composite.o(serialDescriptor, 0);
                    seen |= 1;
                }
            } else {
                decoding = false;
            }
        }

        // Ending the structure is needed to finish the decoder, even after all properties were
        // read.
        composite.c(serialDescriptor);
        return new PubKeyCredParam(seen, alg, type);
    }

    @Override
    public final void b(s4.d_2 encoder, Object obj) {
        // Both properties are always written because neither has a default.
        PubKeyCredParam value = (PubKeyCredParam) obj;
        M3.i_2.e(value, "value");
        r4.g_2 serialDescriptor = this.e();
        s4.b_2 composite = encoder.a(serialDescriptor);
        composite.q(serialDescriptor, 0, value.type);
        // Argument order here is index, value, descriptor, unlike the string write just above.
        composite.j(1, value.alg, serialDescriptor);

        composite.c(serialDescriptor);
    }

    @Override
    public final r4.g_2 e() {
        return descriptor;
    }

    @Override
    public final p4.a_2[] a() {
        return new p4.a_2[]{t4.n0_2.a, t4.K_2.a};
    }

    static {
        PubKeyCredParamSerializer instance = new PubKeyCredParamSerializer();
        INSTANCE = instance;
        // The serial name and the property order 0 = type, 1 = alg must match the indexes used in
        // d and b.
        t4.c0_2 serialDescriptor = new t4.c0_2("io.privy.auth.passkey.ApiPubKeyCredParam", instance, 2);
        // The false flag marks a property as required.
        serialDescriptor.l("type", false);
        serialDescriptor.l("alg", false);
        descriptor = serialDescriptor;
    }
}
