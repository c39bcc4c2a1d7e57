/*
 * Converts PasskeyRegistrationResponse values to and from a kotlinx.serialization format under the
 * same six snake_case element names used for authentication responses. The static descriptor fixes
 * indexes 0 to 5. deserialize gathers the arriving elements into locals plus a presence bitmask
 * and passes both to PasskeyRegistrationResponse's mask constructor, and serialize writes the
 * fields back in index order. The nested attestation response and the extension results go through
 * ApiAuthenticatorAttestationResponseSerializer and ApiClientExtensionResultsSerializer in both
 * directions.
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

public final class ApiPasskeyRegistrationResponseSerializer implements GeneratedSerializer {
    public static final ApiPasskeyRegistrationResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ApiPasskeyRegistrationResponseSerializer apiPasskeyRegistrationResponseSerializer = new ApiPasskeyRegistrationResponseSerializer();
        INSTANCE = apiPasskeyRegistrationResponseSerializer;
        // There are six elements, and index n sets bit 1 << n in deserialize. So type, id, raw_id,
        // response, authenticator_attachment and client_extension_results map to bits 1, 2, 4, 8,
        // 16 and 32.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.passkey.ApiPasskeyRegistrationResponse", apiPasskeyRegistrationResponseSerializer, 6);
        pluginDescriptor.addElement("type", false);
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("raw_id", false);
        pluginDescriptor.addElement("response", false);
        // authenticator_attachment is the only element marked optional in the descriptor.
        pluginDescriptor.addElement("authenticator_attachment", true);
        pluginDescriptor.addElement("client_extension_results", false);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Entries follow the element indexes, and only index 4 is nullable.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, ApiAuthenticatorAttestationResponseSerializer.INSTANCE, BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), ApiClientExtensionResultsSerializer.INSTANCE};
    }

    @Override
    public final PasskeyRegistrationResponse deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor);
        int i = 0;
        boolean z = true;
        ApiClientExtensionResults apiClientExtensionResults = null;
        String strDecodeStringElement = null;
        String strDecodeStringElement2 = null;
        String strDecodeStringElement3 = null;
        ApiAuthenticatorAttestationResponse apiAuthenticatorAttestationResponse = null;
        String str = null;
        // Runs until decodeElementIndex returns -1, and each case stores its element and ORs in
        // its bit. Input that carries only type, id, raw_id and response ends with i = 15.
        while (z) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(descriptor);
            switch (iDecodeElementIndex) {
                case -1:
                    z = false;
                    break;
                case 0:
                    strDecodeStringElement = compositeDecoderBeginStructure.decodeStringElement(descriptor, 0);
                    i |= 1;
                    break;
                case 1:
                    strDecodeStringElement2 = compositeDecoderBeginStructure.decodeStringElement(descriptor, 1);
                    i |= 2;
                    break;
                case 2:
                    strDecodeStringElement3 = compositeDecoderBeginStructure.decodeStringElement(descriptor, 2);
                    i |= 4;
                    break;
                case 3:
                    // The attestation response decoded so far is handed back as the previous
                    // value, for use if index 3 appears again.
                    apiAuthenticatorAttestationResponse = (ApiAuthenticatorAttestationResponse) compositeDecoderBeginStructure.decodeSerializableElement(descriptor, 3, ApiAuthenticatorAttestationResponseSerializer.INSTANCE, apiAuthenticatorAttestationResponse);
                    i |= 8;
                    break;
                case 4:
                    // An explicit null sets bit 16 just as a string does, so the bitmask records
                    // that the element was present even when its value is null.
                    str = (String) compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, str);
                    i |= 16;
                    break;
                case 5:
                    // Extension results decode through ApiClientExtensionResultsSerializer, the
                    // same serializer used for authentication responses.
                    apiClientExtensionResults = (ApiClientExtensionResults) compositeDecoderBeginStructure.decodeSerializableElement(descriptor, 5, ApiClientExtensionResultsSerializer.INSTANCE, apiClientExtensionResults);
                    i |= 32;
                    break;
                default:
                    // An index outside 0 to 5 aborts decoding with UnknownFieldException.
                    throw new UnknownFieldException(iDecodeElementIndex);
            }
        }
        // The structure is closed before the result is built, so a constructor failure comes only
        // after endStructure has run.
        compositeDecoderBeginStructure.endStructure(descriptor);
        // Which missing bits are rejected is left to the PasskeyRegistrationResponse constructor;
        // this method checks only for unknown indexes.
        return new PasskeyRegistrationResponse(i, strDecodeStringElement, strDecodeStringElement2, strDecodeStringElement3, apiAuthenticatorAttestationResponse, str, apiClientExtensionResults);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PasskeyRegistrationResponse passkeyRegistrationResponse = (PasskeyRegistrationResponse) obj;
        Intrinsics.checkNotNullParameter(passkeyRegistrationResponse, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor);
        compositeEncoderBeginStructure.encodeStringElement(descriptor, 0, passkeyRegistrationResponse.type);
        compositeEncoderBeginStructure.encodeStringElement(descriptor, 1, passkeyRegistrationResponse.id);
        compositeEncoderBeginStructure.encodeStringElement(descriptor, 2, passkeyRegistrationResponse.rawId);
        compositeEncoderBeginStructure.encodeSerializableElement(descriptor, 3, ApiAuthenticatorAttestationResponseSerializer.INSTANCE, passkeyRegistrationResponse.response);
        // A null attachment is skipped unless the format asks for default values to be encoded.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor, 4) || passkeyRegistrationResponse.authenticatorAttachment != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor, 4, StringSerializer.INSTANCE, passkeyRegistrationResponse.authenticatorAttachment);
        }
        // Extension results are written without a null check.
        compositeEncoderBeginStructure.encodeSerializableElement(descriptor, 5, ApiClientExtensionResultsSerializer.INSTANCE, passkeyRegistrationResponse.clientExtensionResults);
        compositeEncoderBeginStructure.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
