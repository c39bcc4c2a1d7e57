/*
 * Encodes and decodes a register request as two required elements. The first is the nested
 * registration response, handled by ApiPasskeyRegistrationResponseSerializer; the second is the
 * relying-party string. serialize writes both elements unconditionally. deserialize collects them
 * in any order with a presence mask and leaves the required-field check to the model's mask
 * constructor.
 */
package passkey;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class PasskeyRegisterRequestSerializer implements GeneratedSerializer {
    public static final PasskeyRegisterRequestSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    
    static {
        final PasskeyRegisterRequestSerializer instance = new PasskeyRegisterRequestSerializer();
        INSTANCE = instance;
        // Declares two elements and keeps this serializer as a back-reference for resolving
        // element serializers.
        final PluginGeneratedSerialDescriptor serialDescriptorBuilder = new PluginGeneratedSerialDescriptor("io.privy.auth.passkey.PasskeyRegisterRequest", instance, 2);
        // Both elements are flagged required, matching the two-bit check in the model's mask
        // constructor.
        serialDescriptorBuilder.addElement("authenticator_response", false);
        serialDescriptorBuilder.addElement("relying_party", false);
        descriptor = serialDescriptorBuilder;
    }
    
    @Override
    public final KSerializer[] childSerializers() {
        // Element 0 uses the nested response serializer directly, not wrapped as nullable, and
        // element 1 is a plain string.
        return new KSerializer[] { ApiPasskeyRegistrationResponseSerializer.INSTANCE, StringSerializer.INSTANCE };
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final PasskeyRegisterRequest passkeyRegisterRequest = (PasskeyRegisterRequest)o;
        // The cast runs before the null check, so a value of another type fails with
        // ClassCastException first.
        Intrinsics.checkNotNullParameter(passkeyRegisterRequest, "value");
        final SerialDescriptor descriptor = PasskeyRegisterRequestSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // The nested response is written as a structure of its own, through its serializer. It is
        // written in index order before the relying party, and no null or default check applies.
        beginStructure.encodeSerializableElement(descriptor, 0, ApiPasskeyRegistrationResponseSerializer.INSTANCE, passkeyRegisterRequest.authenticatorResponse);
        beginStructure.encodeStringElement(descriptor, 1, passkeyRegisterRequest.relyingParty);
        // Closes the structure opened above; each beginStructure needs this matching call.
        beginStructure.endStructure(descriptor);
    }
    
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = PasskeyRegisterRequestSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        PasskeyRegistrationResponse authenticatorResponse = null;
        String relyingParty = null;
        // Loop flag, cleared when the decoder returns -1.
        int i = 1;
        // Each bit marks an element that was present in the input.
        int mask = 0;
        while (i != 0) {
            final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            // An index of -1 means no elements remain. Index 0 is the nested response, index 1 is
            // the relying party, and anything else is unknown.
            if (decodeElementIndex != -1) {
                if (decodeElementIndex != 0) {
                    if (decodeElementIndex != 1) {
                        // Any index above 1 is unknown to this descriptor and stops decoding with
                        // UnknownFieldException.
                        throw new UnknownFieldException(decodeElementIndex);
                    }
                    relyingParty = beginStructure.decodeStringElement(descriptor, 1);
                    mask |= 0x2;
                }
                else {
                    // The current value is passed as the previous one, so a repeated element is
                    // decoded again against what was already read.
                    authenticatorResponse = (PasskeyRegistrationResponse)beginStructure.decodeSerializableElement(descriptor, 0, ApiPasskeyRegistrationResponseSerializer.INSTANCE, authenticatorResponse);
                    mask |= 0x1;
                }
            }
            else {
                i = 0;
            }
        }
        beginStructure.endStructure(descriptor);
        // For example, input holding only relying_party gives mask 2, and the constructor throws
        // because bit 0 is missing.
        return new PasskeyRegisterRequest(mask, authenticatorResponse, relyingParty);
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return PasskeyRegisterRequestSerializer.descriptor;
    }
}
