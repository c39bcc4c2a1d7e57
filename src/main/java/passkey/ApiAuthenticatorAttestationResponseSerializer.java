/*
 * Converts attestation response values to and from any kotlinx.serialization format using one
 * six-element descriptor. serialize always writes the two required strings. It writes each
 * optional element only when the element is non-null or the format asks for defaults. deserialize
 * reads elements in whatever order the decoder yields them and records each one in a bitmask. It
 * then passes that mask to the model's mask constructor, which enforces the required pair.
 * INSTANCE and descriptor are created once in the static initializer and shared with the companion
 * and the model class.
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
import kotlinx.serialization.internal.IntSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;
import java.util.List;

public final class ApiAuthenticatorAttestationResponseSerializer implements GeneratedSerializer {
    public static final ApiAuthenticatorAttestationResponseSerializer INSTANCE;
    /**
     * Element indices in this descriptor are the same indices serialize and deserialize use, and
     * the same bit positions as in the mask. Reordering the addElement calls would shift all three
     * at once.
     */
    private static final SerialDescriptor descriptor;
    
    static {
        final ApiAuthenticatorAttestationResponseSerializer instance = new ApiAuthenticatorAttestationResponseSerializer();
        INSTANCE = instance;
        // The descriptor declares six elements and keeps this serializer as a back-reference,
        // which is how it reaches childSerializers for element types.
        final PluginGeneratedSerialDescriptor serialDescriptorBuilder = new PluginGeneratedSerialDescriptor("io.privy.auth.passkey.ApiAuthenticatorAttestationResponse", instance, 6);
        // The boolean flags optionality. The first two wire names are required, and the four after
        // them may be absent. Wire names are snake_case, while the model's fields are camelCase.
        serialDescriptorBuilder.addElement("client_data_json", false);
        serialDescriptorBuilder.addElement("attestation_object", false);
        serialDescriptorBuilder.addElement("transports", true);
        serialDescriptorBuilder.addElement("public_key_algorithm", true);
        serialDescriptorBuilder.addElement("public_key", true);
        serialDescriptorBuilder.addElement("authenticator_data", true);
        descriptor = serialDescriptorBuilder;
    }
    
    @Override
    public final KSerializer[] childSerializers() {
        final KSerializer[] childSerializers = ApiAuthenticatorAttestationResponse.childSerializers;
        // One serializer per element in index order. The optional elements are wrapped as
        // nullable, and index 2 reuses the list-of-strings serializer from the model's shared
        // table.
        return new KSerializer[] { StringSerializer.INSTANCE, StringSerializer.INSTANCE, BuiltinSerializersKt.getNullable(childSerializers[2]), BuiltinSerializersKt.getNullable(IntSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE) };
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final ApiAuthenticatorAttestationResponse apiAuthenticatorAttestationResponse = (ApiAuthenticatorAttestationResponse)o;
        // The cast runs before the null check, so a value of another type fails with
        // ClassCastException first.
        Intrinsics.checkNotNullParameter(apiAuthenticatorAttestationResponse, "value");
        final SerialDescriptor descriptor = ApiAuthenticatorAttestationResponseSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        final KSerializer[] childSerializers = ApiAuthenticatorAttestationResponse.childSerializers;
        final String clientDataJSON = apiAuthenticatorAttestationResponse.clientDataJSON;
        final String authenticatorData = apiAuthenticatorAttestationResponse.authenticatorData;
        final String publicKey = apiAuthenticatorAttestationResponse.publicKey;
        final Integer publicKeyAlgorithm = apiAuthenticatorAttestationResponse.publicKeyAlgorithm;
        final List transports = apiAuthenticatorAttestationResponse.transports;
        // The required strings are written unconditionally, at indices 0 and 1.
        beginStructure.encodeStringElement(descriptor, 0, clientDataJSON);
        beginStructure.encodeStringElement(descriptor, 1, apiAuthenticatorAttestationResponse.attestationObject);
        // Optional elements are written only when set or when defaults are to be encoded.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || transports != null) {
            final KSerializer serializer = childSerializers[2];
            // With defaults off, a null transports list is omitted entirely; with defaults on, it
            // is written as an explicit null. The nullable encode call handles null itself, so the
            // table's non-nullable list serializer can be passed here.
            beginStructure.encodeNullableSerializableElement(descriptor, 2, serializer, transports);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 3) || publicKeyAlgorithm != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, publicKeyAlgorithm);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 4) || publicKey != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, publicKey);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 5) || authenticatorData != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, authenticatorData);
        }
        // Closes the structure opened by beginStructure; every beginStructure needs this matching
        // call so the format can finish the object.
        beginStructure.endStructure(descriptor);
    }
    
    @Override
    public final KSerializer[] typeParametersSerializers() {
        // The model has no type parameters, so the shared empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = ApiAuthenticatorAttestationResponseSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        final KSerializer[] childSerializers = ApiAuthenticatorAttestationResponse.childSerializers;
        String clientDataJSON = null;
        Integer publicKeyAlgorithm = null;
        List transports = null;
        String attestationObject = null;
        String publicKey = null;
        String authenticatorData = null;
        // Loop flag, cleared when the decoder reports that no elements remain.
        int i = 1;
        // Each bit marks an element that was present in the input.
        int mask = 0;
        while (i != 0) {
            final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            switch (decodeElementIndex) {
                default: {
                    // An index outside 0 to 5 means the decoder reported an element this
                    // descriptor does not define, and decoding stops with UnknownFieldException.
                    throw new UnknownFieldException(decodeElementIndex);
                }
                case -1: {
                    // The decoder returns -1 once the structure has no more elements.
                    i = 0;
                    continue;
                }
                case 0: {
                    // If an element repeats, the later value overwrites the earlier one and sets
                    // the same bit again.
                    clientDataJSON = beginStructure.decodeStringElement(descriptor, 0);
                    mask |= 0x1;
                    continue;
                }
                case 1: {
                    attestationObject = beginStructure.decodeStringElement(descriptor, 1);
                    mask |= 0x2;
                    continue;
                }
                case 2: {
                    // The current value is passed as the previous one. An explicit null in the
                    // input still sets bit 2, so the field ends up null just as it would if the
                    // element were absent.
                    transports = (List) beginStructure.decodeNullableSerializableElement(descriptor, 2, childSerializers[2], transports);
                    mask |= 0x4;
                    continue;
                }
                case 3: {
                    publicKeyAlgorithm = (Integer) beginStructure.decodeNullableSerializableElement(descriptor, 3, IntSerializer.INSTANCE, publicKeyAlgorithm);
                    mask |= 0x8;
                    continue;
                }
                case 4: {
                    publicKey = (String) beginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, publicKey);
                    mask |= 0x10;
                    continue;
                }
                case 5: {
                    authenticatorData = (String) beginStructure.decodeNullableSerializableElement(descriptor, 5, StringSerializer.INSTANCE, authenticatorData);
                    mask |= 0x20;
                    continue;
                }
            }
        }
        beginStructure.endStructure(descriptor);
        // Presence is checked in the constructor, not here. Input holding only client_data_json
        // gives mask 1, and since 1 & 3 = 1, construction throws.
        return new ApiAuthenticatorAttestationResponse(mask, clientDataJSON, attestationObject, transports, publicKeyAlgorithm, publicKey, authenticatorData);
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return ApiAuthenticatorAttestationResponseSerializer.descriptor;
    }
}
