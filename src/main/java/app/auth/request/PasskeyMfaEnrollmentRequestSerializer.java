/*
 * Converts PasskeyMfaEnrollmentRequest to and from a two-element structure named credential_ids
 * and remove_for_login. Encoding writes both elements in index order. Decoding reads elements in
 * whatever order the decoder reports and records each one in a bit mask. It then hands that mask
 * to the request's checking constructor, which throws when either field is absent. The descriptor
 * is built once in the static block and shared by every call.
 */
package app.auth.request;

import java.util.List;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.BooleanSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

public final class PasskeyMfaEnrollmentRequestSerializer implements GeneratedSerializer {
    public static final PasskeyMfaEnrollmentRequestSerializer INSTANCE = new PasskeyMfaEnrollmentRequestSerializer();
    private static final SerialDescriptor descriptor;
    static {
        // Both elements are marked non-optional. Their indices 0 and 1 must match the indices used
        // in serialize, deserialize, childSerializers and the request's serializers array.
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.mfa.api.passkey.PasskeyMfaEnrollmentRequest", INSTANCE, 2);
        serialDescriptor.addElement("credential_ids", false);
        serialDescriptor.addElement("remove_for_login", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Kept in index order: the string-list serializer for element 0, then the boolean
        // serializer for element 1.
        return new KSerializer[]{PasskeyMfaEnrollmentRequest.serializers[0], BooleanSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PasskeyMfaEnrollmentRequest value2 = (PasskeyMfaEnrollmentRequest) value;
        SerialDescriptor descriptor = PasskeyMfaEnrollmentRequestSerializer.descriptor;
        // Element writes must sit between beginStructure and endStructure on the same descriptor.
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        compositeEncoder.encodeSerializableElement(descriptor, 0, PasskeyMfaEnrollmentRequest.serializers[0], value2.credentialIds);
        compositeEncoder.encodeBooleanElement(descriptor, 1, value2.removeForLogin);
        compositeEncoder.endStructure(descriptor);
    }

    
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = PasskeyMfaEnrollmentRequestSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        List list = null;
        // One bit per field that has been read
        int i = 0;
        // Placeholders for fields not yet seen. When a field is missing, the constructor's mask
        // check throws, so these placeholders never end up in a built request.
        boolean decodeBooleanElement = false;
        boolean z = true;
        while (z) {
            // Worked case: for input with remove_for_login before credential_ids, the decoder
            // reports 1, then 0, then -1, leaving i = 3. -1 ends the loop, and any index other
            // than 0 or 1 throws UnknownFieldException.
            int decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor);
            if (decodeElementIndex != -1) {
                if (decodeElementIndex == 0) {
                    // Passes the earlier list, if any, as the previous value; a repeated key only
                    // sets bit 0 again.
                    list = (List) compositeDecoder.decodeSerializableElement(descriptor, 0, PasskeyMfaEnrollmentRequest.serializers[0], list);
                    i |= 1;
                } else {
                    if (decodeElementIndex != 1) {
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    decodeBooleanElement = compositeDecoder.decodeBooleanElement(descriptor, 1);
                    i |= 2;
                }
            } else {
                z = false;
            }
        }
        compositeDecoder.endStructure(descriptor);
        // The constructor checks i for both bits. If one is missing, it throws
        // MissingFieldException instead of building a request from the placeholders.
        return new PasskeyMfaEnrollmentRequest(i, list, decodeBooleanElement);
    }

    
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
