package wallet.api;

import java.util.Map;

import t4.D_2;
import t4.K_2;
import t4.c0_2;
import t4.n0_2;

/**
 * This serializer encodes WalletApiPayload with a caller-supplied serializer for the generic body.
 */
public final class WalletApiPayloadSerializer implements D_2 {

    private final r4.g_2 descriptor;
    public final p4.a_2 bodySerializer;

    public WalletApiPayloadSerializer(p4.a_2 typeSerial0) {
        c0_2 desc = new c0_2("io.privy.wallet.walletApi.WalletApiPayload", this, 5);
        desc.l("version", false);
        desc.l("url", false);
        desc.l("method", false);
        desc.l("headers", false);
        desc.l("body", false);
        descriptor = desc;
        bodySerializer = typeSerial0;
    }

    @Override
    public final p4.a_2[] a() {
        // The element serializers run in field order: version as an int, url and method as
        // strings, headers from the shared table, and the body serializer last.
        return new p4.a_2[] {
                K_2.a,
                n0_2.a,
                n0_2.a,
                WalletApiPayload.childSerializers[3],
                bodySerializer
        };
    }

    @Override
    public final void b(s4.d_2 encoder, Object obj) {
        WalletApiPayload value = (WalletApiPayload) obj;
        M3.i_2.e(value, "value");
        r4.g_2 serialDesc = descriptor;
        s4.b_2 output = encoder.a(serialDesc);
        p4.a_2[] cs = WalletApiPayload.childSerializers;
        // Fields are written in descriptor index order 0 to 4, and decode expects the same
        // indices.
        output.j(0, value.version, serialDesc);
        output.q(serialDesc, 1, value.url);
        output.q(serialDesc, 2, value.method);
        output.i(serialDesc, 3, cs[3], value.headers);
        output.i(serialDesc, 4, bodySerializer, value.body);
        output.c(serialDesc);
    }

    @Override
    public final p4.a_2[] c() {
        // The type-parameter serializers are only the body serializer.
        return new p4.a_2[]{ bodySerializer };
    }

    @Override
    public final Object d(s4.c_2 decoder) {
        r4.g_2 descriptor = this.descriptor;
        s4.a_2 input = decoder.a(descriptor);
        p4.a_2[] cs = WalletApiPayload.childSerializers;

        int index;
        int seen = 0;
        int version = 0;
        String url = null;
        String method = null;
        Map headers = null;
        Object body = null;
        // Each field sets its own bit in seen (1, 2, 4, 8 or 16), so a payload with all five
        // fields gives 31.
        while ((index = input.y(descriptor)) != -1) {
            switch (index) {
            case 0:
                version = input.p(descriptor, 0);
                seen |= 1;
                break;
            case 1:
                url = input.o(descriptor, 1);
                seen |= 2;
                break;
            case 2:
                method = input.o(descriptor, 2);
                seen |= 4;
                break;
            case 3:
                // The previous value is passed in so that a repeated key can be merged into it or
                // replace it.
                headers = (Map) input.m(descriptor, 3, cs[3], headers);
                seen |= 8;
                break;
            case 4:
                body = input.m(descriptor, 4, bodySerializer, body);
                seen |= 16;
                break;
            default:
                throw new p4.k_2(index);
            }
        }

        input.c(descriptor);
        // The constructor rejects the result unless seen has all five bits set.
        return new WalletApiPayload(seen, version, url, method, headers, body);
    }

    @Override
    public final r4.g_2 e() {
        return descriptor;
    }
}
