/*
 * Converts ApiPasskeyAuthenticationResponse to and from a kotlinx.serialization format, using
 * snake_case element names on the wire. The static block fixes six element indexes once.
 * deserialize collects whichever elements arrive into locals and a presence bitmask, and the
 * response class's mask constructor then decides whether a required element is missing. serialize
 * writes the same indexes in order and hands the nested assertion response and extension results
 * to their own serializers.
 */
package passkey;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginExceptionsKt;
import kotlinx.serialization.internal.StringSerializer;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class ApiPasskeyAuthenticationResponseSerializer implements GeneratedSerializer {
    public static final ApiPasskeyAuthenticationResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ApiPasskeyAuthenticationResponseSerializer apiPasskeyAuthenticationResponseSerializer = new ApiPasskeyAuthenticationResponseSerializer();
        INSTANCE = apiPasskeyAuthenticationResponseSerializer;
        // The index order here must match both the switch in deserialize and the bit positions the
        // response constructor checks. Index n sets bit 1 << n, so index 5 is bit 32.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.passkey.ApiPasskeyAuthenticationResponse", apiPasskeyAuthenticationResponseSerializer, 6);
        pluginDescriptor.addElement("type", false);
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("raw_id", false);
        pluginDescriptor.addElement("response", false);
        // Only authenticator_attachment is marked optional; the other five elements must appear in
        // input.
        pluginDescriptor.addElement("authenticator_attachment", true);
        pluginDescriptor.addElement("client_extension_results", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Entries follow index order. Only the attachment serializer is nullable, matching the one
        // field that may hold null.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, AuthenticatorAssertionResponse2Serializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), ApiClientExtensionResultsSerializer.INSTANCE};
    }

    @Override
    public final ApiPasskeyAuthenticationResponse deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor);
        int i = 0;
        boolean z = true;
        String str = null;
        String str2 = null;
        String str3 = null;
        AuthenticatorAssertionResponse2 authenticatorAssertionResponse2 = null;
        String str4 = null;
        ApiClientExtensionResults apiClientExtensionResults = null;
        // Loops until decodeElementIndex returns -1. Elements may arrive in any order, because
        // each one is placed by its index and not by its position in the input.
        while (z) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(descriptor);
            switch (iDecodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    str = compositeDecoderBeginStructure.decodeStringElement(descriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    str2 = compositeDecoderBeginStructure.decodeStringElement(descriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    str3 = compositeDecoderBeginStructure.decodeStringElement(descriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    // The object decoded so far is passed as the previous value, which the decoder
                    // may use if index 3 is reported again.
                    authenticatorAssertionResponse2 = (AuthenticatorAssertionResponse2) compositeDecoderBeginStructure.decodeSerializableElement(descriptor, 3, AuthenticatorAssertionResponse2Serializer.INSTANCE, authenticatorAssertionResponse2);
                    i |= 8;
                    break;
                case 4:
                    // Reading a null here still sets bit 16. An explicit null and an absent value
                    // therefore both end as a null attachment.
                    str4 = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, str4);
                    i |= 16;
                    break;
                case 5:
                    apiClientExtensionResults = (ApiClientExtensionResults) compositeDecoderBeginStructure.decodeSerializableElement(descriptor, 5, ApiClientExtensionResultsSerializer.INSTANCE, apiClientExtensionResults);
                    i |= 32;
                    break;
                default:
                    // Any index beyond 5 stops decoding with UnknownFieldException.
                    throw new UnknownFieldException(iDecodeElementIndex);
            }
        }
        compositeDecoderBeginStructure.endStructure(descriptor);
        // For input that carries every element, i = 63. The constructor throws when the mask lacks
        // any of bits 1, 2, 4, 8 or 32.
        return new ApiPasskeyAuthenticationResponse(i, str, str2, str3, authenticatorAssertionResponse2, str4, apiClientExtensionResults);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ApiPasskeyAuthenticationResponse apiPasskeyAuthenticationResponse = (ApiPasskeyAuthenticationResponse) obj;
        Intrinsics.checkNotNullParameter(apiPasskeyAuthenticationResponse, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor);
        compositeEncoderBeginStructure.encodeStringElement(descriptor, 0, apiPasskeyAuthenticationResponse.type);
        compositeEncoderBeginStructure.encodeStringElement(descriptor, 1, apiPasskeyAuthenticationResponse.id);
        compositeEncoderBeginStructure.encodeStringElement(descriptor, 2, apiPasskeyAuthenticationResponse.rawId);
        compositeEncoderBeginStructure.encodeSerializableElement(descriptor, 3, AuthenticatorAssertionResponse2Serializer.INSTANCE, apiPasskeyAuthenticationResponse.response);
        // The attachment is written only when it is non-null or when the format asks for default
        // values to be encoded, so a null attachment is normally omitted.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor, 4) || apiPasskeyAuthenticationResponse.authenticatorAttachment != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, apiPasskeyAuthenticationResponse.authenticatorAttachment);
        }
        // Extension results are always written, with no null check before they are handed to their
        // serializer.
        compositeEncoderBeginStructure.encodeSerializableElement(descriptor, 5, ApiClientExtensionResultsSerializer.INSTANCE, apiPasskeyAuthenticationResponse.clientExtensionResults);
        compositeEncoderBeginStructure.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // There are no type parameters, so the empty array is returned.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
