/*
 * Converts RegistrationOptions to and from a nine-element structure whose element names are
 * snake_case, such as pub_key_cred_params. deserialize collects each decoded element into a local,
 * sets a bit for it in seen, and hands both to the RegistrationOptions constructor, which enforces
 * the required fields and fills defaults. serialize always writes the four required elements and
 * writes each optional one only when it differs from its default or the encoder asks for defaults.
 * The list and map serializers come from RegistrationOptions.$childSerializers, so both directions
 * use the same instances.
 */
package passkey;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.LongSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;
import java.util.Map;

public final class RegistrationOptionsSerializer implements GeneratedSerializer {
    public static final RegistrationOptionsSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = this.getDescriptor();
        CompositeDecoder composite = decoder.beginStructure(serialDescriptor);
        // Slots 3, 6 and 8 give the list and map serializers; the other slots are null and never
        // read here.
        KSerializer[] childSerializers = RegistrationOptions.$childSerializers;
        boolean decoding = true;
        // Bit 1 << i is set when element i is read, so index 4 sets 16; the constructor tests
        // these bits.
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
            int index = composite.decodeElementIndex(serialDescriptor);
            switch (index) {
                // -1 is CompositeDecoder.DECODE_DONE, which ends the loop once no elements remain.
                case -1:
                    decoding = false;
                    break;
                case 0:
                    challenge = composite.decodeStringElement(serialDescriptor, 0);
                    seen |= 1;
                    break;
                case 1:
                    rp = (ApiRelyingPartyInfo)composite.decodeSerializableElement(serialDescriptor, 1, ApiRelyingPartyInfoSerializer.instance, rp);
                    seen |= 2;
                    break;
                case 2:
                    user = (ApiUserInfo)composite.decodeSerializableElement(serialDescriptor, 2, ApiUserInfoSerializer.instance, user);
                    seen |= 4;
                    break;
                case 3:
                    pubKeyCredParams = (List)composite.decodeSerializableElement(serialDescriptor, 3, childSerializers[3], pubKeyCredParams);
                    seen |= 8;
                    break;
                case 4:
                    // Nullable decoding lets the input hold timeout as null; that still sets bit
                    // 16, so the constructor keeps null instead of 60000.
                    timeout = (Long)composite.decodeNullableSerializableElement(serialDescriptor, 4, LongSerializer.INSTANCE, timeout);
                    seen |= 16;
                    break;
                case 5:
                    authenticatorSelection = (ApiAuthenticatorSelection)composite.decodeNullableSerializableElement(serialDescriptor, 5, ApiAuthenticatorSelectionSerializer.INSTANCE, authenticatorSelection);
                    seen |= 32;
                    break;
                case 6:
                    excludeCredentials = (List)composite.decodeNullableSerializableElement(serialDescriptor, 6, childSerializers[6], excludeCredentials);
                    seen |= 64;
                    break;
                case 7:
                    attestation = (String)composite.decodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, attestation);
                    seen |= 128;
                    break;
                case 8:
                    extensions = (Map)composite.decodeNullableSerializableElement(serialDescriptor, 8, childSerializers[8], extensions);
                    seen |= 256;
                    break;
                default:
                    // Indexes above 8 are not in the descriptor and raise UnknownFieldException.
                    throw new UnknownFieldException(index);
            }
        }

        composite.endStructure(serialDescriptor);
        // No required-field check happens here; the constructor throws if any of bits 1, 2, 4 or 8
        // is clear.
        return new RegistrationOptions(seen, challenge, rp, user, pubKeyCredParams, timeout, authenticatorSelection, excludeCredentials, attestation, extensions);
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RegistrationOptions value = (RegistrationOptions) obj;
        Intrinsics.checkNotNullParameter(value, "value");
        SerialDescriptor serialDescriptor = this.getDescriptor();
        CompositeEncoder composite = encoder.beginStructure(serialDescriptor);
        KSerializer[] childSerializers = RegistrationOptions.$childSerializers;
        String challenge = value.challenge;
        Map extensions = value.extensions;
        String attestation = value.attestation;
        List excludeCredentials = value.excludeCredentials;
        ApiAuthenticatorSelection authenticatorSelection = value.authenticatorSelection;
        Long timeout = value.timeout;
        // Elements 0 to 3 are required and written unconditionally, in descriptor order.
        composite.encodeStringElement(serialDescriptor, 0, challenge);
        composite.encodeSerializableElement(serialDescriptor, 1, ApiRelyingPartyInfoSerializer.instance, value.rp);
        composite.encodeSerializableElement(serialDescriptor, 2, ApiUserInfoSerializer.instance, value.user);
        composite.encodeSerializableElement(serialDescriptor, 3, childSerializers[3], value.pubKeyCredParams);
        // The timeout is skipped only when it holds its default of 60000 ms
        if (composite.shouldEncodeElementDefault(serialDescriptor, 4) || timeout == null || timeout.longValue() != 60000L) {
            // Written when the encoder requests defaults, or when timeout is null or any value
            // other than 60000; with defaults off, 60000 is omitted and decodes back to 60000.
            composite.encodeNullableSerializableElement(serialDescriptor, 4, LongSerializer.INSTANCE, timeout);
        }

        // Null is the default for elements 5 to 8, so each is omitted when null unless defaults
        // are requested; an omitted element leaves its bit clear on decoding, and the constructor
        // sets null again.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 5) || authenticatorSelection != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 5, ApiAuthenticatorSelectionSerializer.INSTANCE, authenticatorSelection);
        }

        if (composite.shouldEncodeElementDefault(serialDescriptor, 6) || excludeCredentials != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 6, childSerializers[6], excludeCredentials);
        }

        if (composite.shouldEncodeElementDefault(serialDescriptor, 7) || attestation != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 7, StringSerializer.INSTANCE, attestation);
        }

        // For example, with extensions null and defaults off, element 8 is skipped and the output
        // has no extensions element.
        if (composite.shouldEncodeElementDefault(serialDescriptor, 8) || extensions != null) {
            composite.encodeNullableSerializableElement(serialDescriptor, 8, childSerializers[8], extensions);
        }

        // Closes the structure opened above, after every element has been written.
        composite.endStructure(serialDescriptor);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer[] childSerializers = RegistrationOptions.$childSerializers;
        // The order matches descriptor indexes 0 to 8; elements 4 to 8 are wrapped with
        // getNullable because their values may be null.
        return new KSerializer[]{StringSerializer.INSTANCE, ApiRelyingPartyInfoSerializer.instance, ApiUserInfoSerializer.instance, childSerializers[3], BuiltinSerializersKt.getNullable(LongSerializer.INSTANCE), BuiltinSerializersKt.getNullable(ApiAuthenticatorSelectionSerializer.INSTANCE), BuiltinSerializersKt.getNullable(childSerializers[6]), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(childSerializers[8])};
    }

    static {
        RegistrationOptionsSerializer instance = new RegistrationOptionsSerializer();
        INSTANCE = instance;
        // The serial name and the element count of 9 must agree with the indexes 0 to 8 used in
        // deserialize and serialize.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.passkey.ApiRegistrationOptions", instance, 9);
        serialDescriptor.addElement("challenge", false);
        serialDescriptor.addElement("rp", false);
        serialDescriptor.addElement("user", false);
        // Element names differ from field names, so pubKeyCredParams is read and written as
        // pub_key_cred_params.
        serialDescriptor.addElement("pub_key_cred_params", false);
        // true marks elements 4 to 8 as optional, matching the defaults the constructor fills in
        // when bits 16 to 256 are clear.
        serialDescriptor.addElement("timeout", true);
        serialDescriptor.addElement("authenticator_selection", true);
        serialDescriptor.addElement("exclude_credentials", true);
        serialDescriptor.addElement("attestation", true);
        serialDescriptor.addElement("extensions", true);
        descriptor = serialDescriptor;
    }
}
