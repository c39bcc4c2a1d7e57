/*
 * Converts PasskeyMfaInitRequest to and from a one-element structure whose relying_party value may
 * be null. Decoding loops over element indices until the decoder reports the end. It then lets the
 * request's constructor reject input that never contained the key.
 */
package app.auth.request;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class PasskeyMfaInitRequestSerializer implements GeneratedSerializer {
    public static final PasskeyMfaInitRequestSerializer INSTANCE = new PasskeyMfaInitRequestSerializer();
    private static final SerialDescriptor descriptor;
    static {
        PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.mfa.api.passkey.PasskeyMfaInitRequest", INSTANCE, 1);
        serialDescriptor.addElement("relying_party", false);
        descriptor = serialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The nullable wrapper lets relying_party be written and read as an explicit null,
        // matching the nullable element calls in serialize and deserialize.
        return new KSerializer[]{BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE)};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        PasskeyMfaInitRequest value2 = (PasskeyMfaInitRequest) value;
        SerialDescriptor descriptor = PasskeyMfaInitRequestSerializer.descriptor;
        CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
        // Uses the nullable element call, so a null relying party is written as a null element
        // rather than handed to the string serializer.
        compositeEncoder.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, value2.relyingParty);
        compositeEncoder.endStructure(descriptor);
    }

    
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor descriptor = PasskeyMfaInitRequestSerializer.descriptor;
        CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
        String str = null;
        // Becomes 1 once relying_party is read. It stays 0 for input with no such key, such as an
        // empty object, which the constructor then rejects.
        int i = 0;
        boolean z = true;
        while (z) {
            int decodeElementIndex = compositeDecoder.decodeElementIndex(descriptor);
            if (decodeElementIndex != -1) {
                // Only index 0 is declared, so any other index the decoder reports throws
                // UnknownFieldException.
                if (decodeElementIndex != 0) {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                str = (String) compositeDecoder.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, str);
                // Plain assignment is enough with a single field; a repeated key leaves the mask
                // at 1.
                i = 1;
            } else {
                z = false;
            }
        }
        compositeDecoder.endStructure(descriptor);
        return new PasskeyMfaInitRequest(str, i);
    }

    
    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
