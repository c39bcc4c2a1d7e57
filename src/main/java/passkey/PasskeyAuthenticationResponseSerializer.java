/*
 * Writes PasskeyAuthenticationResponse as a structure of six elements and reads it back. The
 * static block builds the shared INSTANCE and its descriptor. Elements 0 to 3 are required, while
 * authenticatorAttachment and clientExtensionResults are optional. Both directions take the nested
 * assertion serializer from AuthenticatorAssertionResponseSerializer and the extension-results
 * serializer from slot 5 of the model's childSerializers array, so encoding and decoding use the
 * same instances. deserialize collects the values and a presence mask and passes both to the
 * model's mask constructor.
 */
package passkey;

import kotlin.collections.MapsKt;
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import java.util.Map;

/**
 * Serializes PasskeyAuthenticationResponse; these element names are camelCase, unlike the snake_case
 * names of the Api models.
 */
public final class PasskeyAuthenticationResponseSerializer implements GeneratedSerializer {
    public static final PasskeyAuthenticationResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;
    
    static {
        final PasskeyAuthenticationResponseSerializer instance = new PasskeyAuthenticationResponseSerializer();
        INSTANCE = instance;
        // 6 is the element count. The addElement calls below give the names in index order, and
        // true marks the last two as optional.
        final PluginGeneratedSerialDescriptor serialDescriptorBuilder = new PluginGeneratedSerialDescriptor("passkey.PasskeyAuthenticationResponse", instance, 6);
        serialDescriptorBuilder.addElement("type", false);
        serialDescriptorBuilder.addElement("id", false);
        serialDescriptorBuilder.addElement("rawId", false);
        serialDescriptorBuilder.addElement("response", false);
        serialDescriptorBuilder.addElement("authenticatorAttachment", true);
        serialDescriptorBuilder.addElement("clientExtensionResults", true);
        descriptor = serialDescriptorBuilder;
    }
    
    @Override
    public final KSerializer[] childSerializers() {
        // Only slot 5 of the model's array is used; the other entries are built here.
        final KSerializer[] childSerializers = PasskeyAuthenticationResponse.childSerializers;
        // authenticatorAttachment is wrapped as nullable, so an explicit null for it decodes;
        // type, id and rawId use the plain string serializer.
        return new KSerializer[] { StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, AuthenticatorAssertionResponseSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), childSerializers[5] };
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final PasskeyAuthenticationResponse passkeyAuthenticationResponse = (PasskeyAuthenticationResponse)o;
        // A null value fails here, before the structure is begun.
        Intrinsics.checkNotNullParameter(passkeyAuthenticationResponse, "value");
        final SerialDescriptor descriptor = PasskeyAuthenticationResponseSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        final KSerializer[] childSerializers = PasskeyAuthenticationResponse.childSerializers;
        final String type = passkeyAuthenticationResponse.type;
        final Map clientExtensionResults = passkeyAuthenticationResponse.clientExtensionResults;
        final String authenticatorAttachment = passkeyAuthenticationResponse.authenticatorAttachment;
        beginStructure.encodeStringElement(descriptor, 0, type);
        beginStructure.encodeStringElement(descriptor, 1, passkeyAuthenticationResponse.id);
        beginStructure.encodeStringElement(descriptor, 2, passkeyAuthenticationResponse.rawId);
        // The nested assertion is always written, as a structure of its own.
        beginStructure.encodeSerializableElement(descriptor, 3, AuthenticatorAssertionResponseSerializer.INSTANCE, passkeyAuthenticationResponse.response);
        // authenticatorAttachment is written when it is non-null, and also when it is null if the
        // format asks for default values.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || authenticatorAttachment != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, authenticatorAttachment);
        }
        // The extension results are skipped when they equal the empty default map.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || !Intrinsics.areEqual(clientExtensionResults, MapsKt.emptyMap())) {
            // Example: with an empty map and no request for defaults, the condition is false and
            // clientExtensionResults is absent from the output; a single entry makes it appear.
            beginStructure.encodeSerializableElement(descriptor, 5, childSerializers[5], clientExtensionResults);
        }
        // Closes the structure opened above, after all elements have been written.
        beginStructure.endStructure(descriptor);
    }
    
    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The model has no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = PasskeyAuthenticationResponseSerializer.descriptor;
        // The composite decoder returned here reads every element in the loop, and endStructure
        // closes it afterwards.
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        final KSerializer[] childSerializers = PasskeyAuthenticationResponse.childSerializers;
        // Each bit marks an element that was present in the input.
        int mask = 0;
        String type = null;
        String id = null;
        String rawId = null;
        AuthenticatorAssertionResponse response = null;
        String authenticatorAttachment = null;
        Map clientExtensionResults = null;
        // This is the loop flag: 1 keeps reading, and it becomes 0 once decodeElementIndex reports
        // -1.
        int i = 1;
        while (i != 0) {
            final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            switch (decodeElementIndex) {
                // An index outside 0 to 5 aborts decoding with UnknownFieldException.
                default: {
                    throw new UnknownFieldException(decodeElementIndex);
                }
                case -1: {
                    i = 0;
                    // continue restarts the while loop, whose condition now fails.
                    continue;
                }
                case 0: {
                    type = beginStructure.decodeStringElement(descriptor, 0);
                    mask |= 0x1;
                    continue;
                }
                case 1: {
                    id = beginStructure.decodeStringElement(descriptor, 1);
                    mask |= 0x2;
                    continue;
                }
                case 2: {
                    rawId = beginStructure.decodeStringElement(descriptor, 2);
                    mask |= 0x4;
                    continue;
                }
                case 3: {
                    // The response decoded so far, or null, is passed as the previous value.
                    response = (AuthenticatorAssertionResponse)beginStructure.decodeSerializableElement(descriptor, 3, AuthenticatorAssertionResponseSerializer.INSTANCE, response);
                    mask |= 0x8;
                    continue;
                }
                case 4: {
                    authenticatorAttachment = (String) beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, authenticatorAttachment);
                    mask |= 0x10;
                    continue;
                }
                case 5: {
                    // The result is cast to Map, the type of clientExtensionResults.
                    clientExtensionResults = (Map)beginStructure.decodeSerializableElement(descriptor, 5, childSerializers[5], clientExtensionResults);
                    mask |= 0x20;
                    continue;
                }
            }
        }
        beginStructure.endStructure(descriptor);
        // Example: input with only type, id, rawId and response yields mask 0xF, and
        // authenticatorAttachment and clientExtensionResults are still null when they reach the
        // constructor.
        return new PasskeyAuthenticationResponse(mask, type, id, rawId, response, authenticatorAttachment, clientExtensionResults);
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        // This is the same static descriptor that serialize and deserialize read.
        return PasskeyAuthenticationResponseSerializer.descriptor;
    }
}
