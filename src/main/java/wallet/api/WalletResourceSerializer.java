package wallet.api;

import account.model.ResourceAnnotationImpl;

import t4.D_2;
import t4.a0_2;
import t4.c0_2;
import t4.n0_2;

public final class WalletResourceSerializer implements D_2 {

    public static final WalletResourceSerializer INSTANCE = new WalletResourceSerializer();
    private static final r4.g_2 descriptor;
    @Override
    public final p4.a_2[] a() { return new p4.a_2[] { n0_2.a }; }
    @Override
    public final p4.a_2[] c() {
        return a0_2.b;
    }

    @Override
    public final void b(s4.d_2 encoder, Object obj) {
        WalletResource value = (WalletResource) obj;
        M3.i_2.e(value, "value");
        r4.g_2 serialDesc = descriptor;
        s4.b_2 output = encoder.a(serialDesc);
        output.q(serialDesc, 0, value.walletId);
        output.c(serialDesc);
    }

    @Override
    public final Object d(s4.c_2 decoder) {
        r4.g_2 descriptor = WalletResourceSerializer.descriptor;
        s4.a_2 input = decoder.a(descriptor);

        int index;
        int seen = 0;
        String walletId = null;
        // Field indices are read until -1 marks the end; bit 0 of seen records that walletId was
        // present.
        while ((index = input.y(descriptor)) != -1) {
            switch (index) {
            case 0:
                walletId = input.o(descriptor, 0);
                seen |= 1;
                break;
            default:
                // An unknown field index ends decoding with an exception.
                throw new p4.k_2(index);
            }
        }

        input.c(descriptor);
        return new WalletResource(walletId, seen);
    }

    @Override
    public final r4.g_2 e() {
        return descriptor;
    }

    static {
        c0_2 desc = new c0_2(
                "io.privy.wallet.walletApi.RealWalletApiRepository.WalletResource",
                INSTANCE,
                1
        );
        desc.l("walletId", false);
        // The resource path template puts walletId into "wallets/{walletId}".
        desc.m(new ResourceAnnotationImpl("wallets/{walletId}", 4));
        descriptor = desc;
    }
}
