package passkey;

import java.util.List;
import java.util.Map;

public final class RegistrationOptionsSerializer implements t4.D_2 {
    public static final RegistrationOptionsSerializer INSTANCE;
    private static final r4.g_2 descriptor;

    @Override
    public final p4.a_2[] c() {
        return t4.a0_2.b;
    }

    @Override
    public final Object d(s4.c_2 decoder) {
        r4.g_2 serialDescriptor = this.e();
        s4.a_2 composite = decoder.a(serialDescriptor);
        // Slots 3, 6 and 8 hold the list and map serializers; the other slots are null and never
        // read.
        p4.a_2[] childSerializers = RegistrationOptions.$childSerializers;
        boolean decoding = true;
        // Bit n of seen is set when property n is read; the constructor requires bits 1 to 8, that
        // is mask 15.
        int seen = 0;
        String challenge = null;
        ApiRelyingPartyInfo rp = null;
        ApiUserInfo user = null;
        List pubKeyCredParams = null;
        Long timeout = null;
        ApiAuthenticatorSelection authenticatorSelection = null;
        List excludeCredentials = null;
        String attestation = null;
        Map extensions = null;

        while (decoding) {
            int index = composite.y(serialDescriptor);
            switch (index) {
                case -1:
                    decoding = false;
                    break;
                case 0:
                    challenge = composite.o(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    rp = (ApiRelyingPartyInfo)composite.m(serialDescriptor, 1, ApiRelyingPartyInfoSerializer.INSTANCE, rp);
                    seen |= 2;
                    break;
                case 2:
                    user = (ApiUserInfo)composite.m(serialDescriptor, 2, ApiUserInfoSerializer.INSTANCE, user);
                    seen |= 4;
                    break;
                case 3:
                    // Passing the earlier value lets a property that appears twice merge with or
                    // replace what was read first.
                    pubKeyCredParams = (List)composite.m(serialDescriptor, 3, childSerializers[3], pubKeyCredParams);
                    seen |= 8;
                    break;
                case 4:
                    // Indexes 4 to 8 use the nullable path, so an explicit null in the input is
                    // accepted and still sets the seen bit.
                    timeout = (Long)composite.q(serialDescriptor, 4, t4.P_2.a, timeout);
                    seen |= 16;
                    break;
                case 5:
                    authenticatorSelection = (ApiAuthenticatorSelection)composite.q(serialDescriptor, 5, ApiAuthenticatorSelectionSerializer.INSTANCE, authenticatorSelection);
                    seen |= 32;
                    break;
                case 6:
                    excludeCredentials = (List)composite.q(serialDescriptor, 6, childSerializers[6], excludeCredentials);
                    seen |= 64;
                    break;
                case 7:
                    attestation = (String)composite.q(serialDescriptor, 7, t4.n0_2.a, attestation);
                    seen |= 128;
                    break;
                case 8:
                    extensions = (Map)composite.q(serialDescriptor, 8, childSerializers[8], extensions);
                    seen |= 256;
                    break;
                default:
                    // Unknown indexes are rejected rather than skipped.
                    throw new p4.k_2(index);
            }
        }

        composite.c(serialDescriptor);
        // Absent optional properties are left to the constructor, which supplies their defaults.
        return new RegistrationOptions(seen, challenge, rp, user, pubKeyCredParams, timeout, authenticatorSelection, excludeCredentials, attestation, extensions);
    }

    @Override
    public final void b(s4.d_2 encoder, Object obj) {
        RegistrationOptions value = (RegistrationOptions) obj;
        M3.i_2.e(value, "value");
        r4.g_2 serialDescriptor = this.e();
        s4.b_2 composite = encoder.a(serialDescriptor);
        p4.a_2[] childSerializers = RegistrationOptions.$childSerializers;
        String challenge = value.challenge;
        Map extensions = value.extensions;
        String attestation = value.attestation;
        List excludeCredentials = value.excludeCredentials;
        ApiAuthenticatorSelection authenticatorSelection = value.authenticatorSelection;
        Long timeout = value.timeout;
        // The four required properties are always written.
        composite.q(serialDescriptor, 0, challenge);
        composite.i(serialDescriptor, 1, ApiRelyingPartyInfoSerializer.INSTANCE, value.rp);
        composite.i(serialDescriptor, 2, ApiUserInfoSerializer.INSTANCE, value.user);
        composite.i(serialDescriptor, 3, childSerializers[3], value.pubKeyCredParams);
        // The timeout is skipped only when it holds its default of 60000 ms
        if (composite.m(serialDescriptor) || timeout == null || timeout.longValue() != 60000L) {
            composite.d(serialDescriptor, 4, t4.P_2.a, timeout);
        }

        // Null optional properties are left out unless the encoder is set to write defaults.
        if (composite.m(serialDescriptor) || authenticatorSelection != null) {
            composite.d(serialDescriptor, 5, ApiAuthenticatorSelectionSerializer.INSTANCE, authenticatorSelection);
        }

        if (composite.m(serialDescriptor) || excludeCredentials != null) {
            composite.d(serialDescriptor, 6, childSerializers[6], excludeCredentials);
        }

        if (composite.m(serialDescriptor) || attestation != null) {
            composite.d(serialDescriptor, 7, t4.n0_2.a, attestation);
        }

        if (composite.m(serialDescriptor) || extensions != null) {
            composite.d(serialDescriptor, 8, childSerializers[8], extensions);
        }

        composite.c(serialDescriptor);
    }

    @Override
    public final r4.g_2 e() {
        return descriptor;
    }

    @Override
    public final p4.a_2[] a() {
        p4.a_2[] childSerializers = RegistrationOptions.$childSerializers;
        // Y wraps the serializer to allow null, matching the optional properties 4 to 8.
        return new p4.a_2[]{t4.n0_2.a, ApiRelyingPartyInfoSerializer.INSTANCE, ApiUserInfoSerializer.INSTANCE, childSerializers[3], l2.k_2.Y(t4.P_2.a), l2.k_2.Y(ApiAuthenticatorSelectionSerializer.INSTANCE), l2.k_2.Y(childSerializers[6]), l2.k_2.Y(t4.n0_2.a), l2.k_2.Y(childSerializers[8])};
    }

    static {
        RegistrationOptionsSerializer instance = new RegistrationOptionsSerializer();
        INSTANCE = instance;
        // Property order here fixes the indexes 0 to 8 used in both decode and encode.
        t4.c0_2 serialDescriptor = new t4.c0_2("io.privy.auth.passkey.ApiRegistrationOptions", instance, 9);
        serialDescriptor.l("challenge", false);
        serialDescriptor.l("rp", false);
        serialDescriptor.l("user", false);
        serialDescriptor.l("pub_key_cred_params", false);
        // True marks the property optional; missing ones take constructor defaults.
        serialDescriptor.l("timeout", true);
        serialDescriptor.l("authenticator_selection", true);
        serialDescriptor.l("exclude_credentials", true);
        serialDescriptor.l("attestation", true);
        serialDescriptor.l("extensions", true);
        descriptor = serialDescriptor;
    }
}
