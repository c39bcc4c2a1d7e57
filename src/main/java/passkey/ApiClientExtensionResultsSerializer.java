/*
 * Encodes and decodes client extension results as three optional string elements. serialize reads
 * the three fields and writes each one only when it is non-null or the format encodes defaults.
 * deserialize collects elements in any order into locals plus a presence bitmask, then passes both
 * to the model's mask constructor. INSTANCE and descriptor are created once in the static
 * initializer and reused on every call.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class ApiClientExtensionResultsSerializer implements GeneratedSerializer {
    public static final ApiClientExtensionResultsSerializer INSTANCE;
    /**
     * Descriptor index order is appId, credProps, hmacCreateSecret, which is also the order of the
     * mask bits and of the constructor arguments.
     */
    private static final SerialDescriptor descriptor;
    
    static {
        final ApiClientExtensionResultsSerializer instance = new ApiClientExtensionResultsSerializer();
        INSTANCE = instance;
        // Declares three elements and keeps this serializer as a back-reference for resolving
        // element serializers.
        final PluginGeneratedSerialDescriptor serialDescriptorBuilder = new PluginGeneratedSerialDescriptor("io.privy.auth.passkey.ApiClientExtensionResults", instance, 3);
        // All three elements are flagged optional, so input without any of them still decodes.
        serialDescriptorBuilder.addElement("app_id", true);
        serialDescriptorBuilder.addElement("cred_props", true);
        serialDescriptorBuilder.addElement("hmac_create_secret", true);
        descriptor = serialDescriptorBuilder;
    }
    
    @Override
    public final KSerializer[] childSerializers() {
        // Each of the three elements is a nullable string, in index order.
        return new KSerializer[] { BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE), BuiltinSerializersKt.getNullable(StringSerializer.INSTANCE) };
    }
    
    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        final ApiClientExtensionResults apiClientExtensionResults = (ApiClientExtensionResults)o;
        // The cast runs before the null check, so a value of another type fails with
        // ClassCastException first.
        Intrinsics.checkNotNullParameter(apiClientExtensionResults, "value");
        final String hmacCreateSecret = apiClientExtensionResults.hmacCreateSecret;
        final String credProps = apiClientExtensionResults.credProps;
        final String appId = apiClientExtensionResults.appId;
        final SerialDescriptor descriptor = ApiClientExtensionResultsSerializer.descriptor;
        final CompositeEncoder beginStructure = encoder.beginStructure(descriptor);
        // Optional elements are written only when set or when defaults are to be encoded.
        if (beginStructure.shouldEncodeElementDefault(descriptor, 0) || appId != null) {
            // A null appId is omitted when defaults are off and written as an explicit null when
            // they are on; the other two elements below follow the same rule.
            beginStructure.encodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, appId);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 1) || credProps != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, credProps);
        }
        if (beginStructure.shouldEncodeElementDefault(descriptor, 2) || hmacCreateSecret != null) {
            beginStructure.encodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, hmacCreateSecret);
        }
        // Closes the structure opened above; each beginStructure needs this matching call.
        beginStructure.endStructure(descriptor);
    }
    
    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
    
    @Override
    public final Object deserialize(final Decoder decoder) {
        final SerialDescriptor descriptor = ApiClientExtensionResultsSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        String appId = null;
        String hmacCreateSecret = null;
        String credProps = null;
        // Loop flag, cleared when the decoder returns -1.
        int i = 1;
        // Each bit marks an element that was present in the input.
        int mask = 0;
        while (i != 0) {
            final int decodeElementIndex = beginStructure.decodeElementIndex(descriptor);
            // An index of -1 means no elements remain and ends the loop. Any other index goes
            // through the nested chain, which matches 0, 1 or 2.
            if (decodeElementIndex != -1) {
                decodeElement: {
                    if (decodeElementIndex != 0) {
                        if (decodeElementIndex != 1) {
                            if (decodeElementIndex != 2) {
                                // Any index above 2 is unknown to this descriptor and stops
                                // decoding with UnknownFieldException.
                                throw new UnknownFieldException(decodeElementIndex);
                            }
                            // The current value is passed as the previous one. An explicit null
                            // still sets the bit, so it decodes to null.
                            hmacCreateSecret = (String) beginStructure.decodeNullableSerializableElement(descriptor, 2, StringSerializer.INSTANCE, hmacCreateSecret);
                            mask |= 0x4;
                            // Breaking out of the labelled block skips the index-0 code at its
                            // end, so each loop pass decodes one element.
                            break decodeElement;
                        }
                        else {
                            credProps = (String) beginStructure.decodeNullableSerializableElement(descriptor, 1, StringSerializer.INSTANCE, credProps);
                            mask |= 0x2;
                            break decodeElement;
                        }
                    }
                    // Reached only for index 0, because the other branches either break out of the
                    // block or throw.
                    appId = (String) beginStructure.decodeNullableSerializableElement(descriptor, 0, StringSerializer.INSTANCE, appId);
                    mask |= 0x1;
                }
            }
            else {
                i = 0;
            }
        }
        beginStructure.endStructure(descriptor);
        // The arguments follow index order, not the order the locals were declared in. For
        // example, input holding only cred_props gives mask 2, with appId and hmacCreateSecret
        // left null here.
        return new ApiClientExtensionResults(mask, appId, credProps, hmacCreateSecret);
    }
    
    @Override
    public final SerialDescriptor getDescriptor() {
        return ApiClientExtensionResultsSerializer.descriptor;
    }
}
