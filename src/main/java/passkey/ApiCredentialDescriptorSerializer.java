/*
 * Converts ApiCredentialDescriptor to and from a kotlinx.serialization format through one shared
 * instance. A static block builds the element descriptor once. deserialize walks the decoder's
 * element indexes, records in a bitmask which ones arrived and hands both the values and the mask
 * to the descriptor's mask constructor, while serialize writes the fields back in index order.
 * Both directions take the list serializer from ApiCredentialDescriptor.childSerializers, so the
 * element at index 2 is handled the same way going in and going out.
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
import java.util.List;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class ApiCredentialDescriptorSerializer implements GeneratedSerializer {
    public static final ApiCredentialDescriptorSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ApiCredentialDescriptorSerializer apiCredentialDescriptorSerializer = new ApiCredentialDescriptorSerializer();
        INSTANCE = apiCredentialDescriptorSerializer;
        // There are three elements at indexes 0 to 2. The flag passed to addElement marks an
        // element optional, so only transports may be absent from input.
        PluginGeneratedSerialDescriptor pluginDescriptor = new PluginGeneratedSerialDescriptor("io.privy.auth.passkey.ApiCredentialDescriptor", apiCredentialDescriptorSerializer, 3);
        pluginDescriptor.addElement("id", false);
        pluginDescriptor.addElement("type", false);
        pluginDescriptor.addElement("transports", true);
        descriptor = pluginDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // The list serializer is wrapped as nullable because transports may hold null.
        return new KSerializer[]{stringSerializer, stringSerializer, BuiltinSerializersKt.getNullable(ApiCredentialDescriptor.childSerializers[2])};
    }

    @Override
    public final ApiCredentialDescriptor deserialize(Decoder decoder) {
        SerialDescriptor descriptor = getDescriptor();
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(descriptor);
        KSerializer[] serializers = ApiCredentialDescriptor.childSerializers;
        List list = null;
        boolean z = true;
        String str = null;
        String str2 = null;
        int i = 0;
        // Runs until decodeElementIndex returns -1, the end-of-structure value, and each known
        // index sets its bit in i. Input with only id and type yields i = 3 and a null transports
        // list, while an index outside 0 to 2 throws UnknownFieldException.
        while (z) {
            int iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(descriptor);
            if (iDecodeElementIndex == -1) {
                z = false;
            } else if (iDecodeElementIndex == 0) {
                str = compositeDecoderBeginStructure.decodeStringElement(descriptor, 0);
                i |= 1;
            } else if (iDecodeElementIndex == 1) {
                str2 = compositeDecoderBeginStructure.decodeStringElement(descriptor, 1);
                i |= 2;
            } else {
                if (iDecodeElementIndex != 2) {
                    throw new UnknownFieldException(iDecodeElementIndex);
                }
                // The list decoded so far is passed in as the previous value, for the decoder to
                // use if index 2 is reported again.
                list = (List) compositeDecoderBeginStructure.decodeNullableSerializableElement(descriptor, 2, serializers[2], list);
                i |= 4;
            }
        }
        // endStructure closes the structure opened by beginStructure before the object is built
        // from the collected values.
        compositeDecoderBeginStructure.endStructure(descriptor);
        return new ApiCredentialDescriptor(i, str, str2, list);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ApiCredentialDescriptor apiCredentialDescriptor = (ApiCredentialDescriptor) obj;
        Intrinsics.checkNotNullParameter(apiCredentialDescriptor, "value");
        SerialDescriptor descriptor = getDescriptor();
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(descriptor);
        KSerializer[] serializers = ApiCredentialDescriptor.childSerializers;
        compositeEncoderBeginStructure.encodeStringElement(descriptor, 0, apiCredentialDescriptor.id);
        compositeEncoderBeginStructure.encodeStringElement(descriptor, 1, apiCredentialDescriptor.type);
        // transports is written only when it is non-null or the format asks for default values to
        // be encoded, so a null list is normally left out of the output.
        if (compositeEncoderBeginStructure.shouldEncodeElementDefault(descriptor, 2) || apiCredentialDescriptor.transports != null) {
            compositeEncoderBeginStructure.encodeNullableSerializableElement(descriptor, 2, serializers[2], apiCredentialDescriptor.transports);
        }
        compositeEncoderBeginStructure.endStructure(descriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }
}
