/*
 * Converts PasskeyMfaVerifyRequest to and from a two-element structure. The authenticator_response
 * element is delegated to ApiPasskeyAuthenticationResponseSerializer, and relying_party is a
 * nullable string. Encoding writes both elements in index order inside one structure. Decoding
 * accepts them in any order and tracks which were seen in a bit mask. It passes that mask to the
 * request constructor, which throws when either element is missing. The descriptor is built once
 * and shared by every call.
 */
package app.auth.request;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import passkey.ApiPasskeyAuthenticationResponse;
import passkey.ApiPasskeyAuthenticationResponseSerializer;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PasskeyMfaVerifyRequestSerializer implements GeneratedSerializer {
    public static final PasskeyMfaVerifyRequestSerializer INSTANCE = new PasskeyMfaVerifyRequestSerializer();
    private static final SerialDescriptor descriptor;
    static {
        // Indices 0 and 1 come from the addElement order and must line up with the indices used in
        // serialize, deserialize and childSerializers.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.mfa.api.passkey.PasskeyMfaVerifyRequest", INSTANCE, 2);
        serialDescriptor.addElement("authenticator_response", false);
        serialDescriptor.addElement("relying_party", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        KSerializer relyingPartySerializer = BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE);
        // Kept in index order: the response serializer first, then the nullable string serializer.
        return new KSerializer[]{ApiPasskeyAuthenticationResponseSerializer.INSTANCE, relyingPartySerializer};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PasskeyMfaVerifyRequest value2 = (PasskeyMfaVerifyRequest) value;
        SerialDescriptor descriptor = PasskeyMfaVerifyRequestSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        compositeEncoder.encodeSerializableElement(descriptor, 0, ApiPasskeyAuthenticationResponseSerializer.INSTANCE, value2.authenticatorResponse);
        // relying_party goes through the nullable element call, so a null value is written as null
        // rather than passed to the string serializer.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, value2.relyingParty);
        compositeEncoder.endStructure(descriptor);
    }

    
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = PasskeyMfaVerifyRequestSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        // Start values for the loop. If a field never arrives, its value stays null here, and the
        // constructor's mask check keeps that null out of a built request.
        ApiPasskeyAuthenticationResponse apiPasskeyAuthenticationResponse = null;
        int i = 0;
        String str = null;
        boolean z = true;
        while (z) {
            // Worked case: input with only relying_party yields index 1, then -1, so i ends as 2
            // and construction throws. Input with both keys, in either order, ends with i = 3.
            int decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    apiPasskeyAuthenticationResponse = (ApiPasskeyAuthenticationResponse) compositeDecoder.decodeSerializableElement(descriptor, 0, ApiPasskeyAuthenticationResponseSerializer.INSTANCE, apiPasskeyAuthenticationResponse);
                    i |= 1;
                } else {
                    if (decodeElementIndex != 1) {
                        // Indices beyond 1 are not declared in the descriptor and are rejected.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    str = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, str);
                    i |= 2;
                }
            } else {
                z = false;
            }
        }
        // Runs only after the loop sees -1; an exception thrown inside the loop skips it.
        compositeDecoder.endStructure(descriptor);
        return new PasskeyMfaVerifyRequest(i, apiPasskeyAuthenticationResponse, str);
    }

    
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
