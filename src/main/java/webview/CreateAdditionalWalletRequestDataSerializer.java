/*
 * Encodes and decodes CreateAdditionalWalletRequestData with kotlinx.serialization, using one
 * static descriptor that lists five required elements. serialize writes the elements in index
 * order 0 to 4. deserialize reads them in whatever order the decoder reports and records each one
 * in a bitmask. It leaves the all-fields check to the data class's mask constructor. The static
 * block builds the descriptor once, when the class loads.
 */
package webview;

import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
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

public final class CreateAdditionalWalletRequestDataSerializer implements GeneratedSerializer {
    /**
     * Declared before the static block, so it is already set when the descriptor is built with it.
     */
    public static final CreateAdditionalWalletRequestDataSerializer INSTANCE = new CreateAdditionalWalletRequestDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The element count 5 and the names and order below must match serialize and deserialize,
        // since elements are addressed by index; false marks each element as not optional.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.sdk.webview.CreateAdditionalWalletRequestData", INSTANCE, 5);
        pluginGeneratedSerialDescriptor.addElement("accessToken", false);
        pluginGeneratedSerialDescriptor.addElement("chainType", false);
        pluginGeneratedSerialDescriptor.addElement("entropyId", false);
        pluginGeneratedSerialDescriptor.addElement("entropyIdVerifier", false);
        pluginGeneratedSerialDescriptor.addElement("hdWalletIndex", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // Child serializers are listed by element index: four strings, then an int for index 4.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, IntSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CreateAdditionalWalletRequestData createAdditionalWalletRequestData = (CreateAdditionalWalletRequestData) obj;
        // Throws if value is null; an argument of another type fails earlier at the cast with
        // ClassCastException.
        Intrinsics.checkNotNullParameter(createAdditionalWalletRequestData, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0, createAdditionalWalletRequestData.accessToken);
        beginStructure.encodeStringElement(serialDescriptor, 1, createAdditionalWalletRequestData.chainType);
        beginStructure.encodeStringElement(serialDescriptor, 2, createAdditionalWalletRequestData.entropyId);
        beginStructure.encodeStringElement(serialDescriptor, 3, createAdditionalWalletRequestData.entropyIdVerifier);
        beginStructure.encodeIntElement(serialDescriptor, 4, createAdditionalWalletRequestData.hdWalletIndex);
        beginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder beginStructure = decoder.beginStructure(serialDescriptor);
        // Bit n of seenFields is set once element n has been read; a field absent from the input
        // keeps its default here (0 or null) and its bit stays clear.
        int seenFields = 0;
        int hdWalletIndex = 0;
        String accessToken = null;
        String chainType = null;
        String entropyId = null;
        String entropyIdVerifier = null;
        boolean reading = true;
        while (reading) {
            // -1 means the decoder has no more elements (CompositeDecoder.DECODE_DONE).
            int index = beginStructure.decodeElementIndex(serialDescriptor);
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                accessToken = beginStructure.decodeStringElement(serialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                chainType = beginStructure.decodeStringElement(serialDescriptor, 1);
                seenFields |= 2;
            } else if (index == 2) {
                entropyId = beginStructure.decodeStringElement(serialDescriptor, 2);
                seenFields |= 4;
            } else if (index == 3) {
                entropyIdVerifier = beginStructure.decodeStringElement(serialDescriptor, 3);
                seenFields |= 8;
            } else if (index == 4) {
                hdWalletIndex = beginStructure.decodeIntElement(serialDescriptor, 4);
                seenFields |= 16;
            } else {
                // An index outside 0 to 4 aborts decoding.
                throw new UnknownFieldException(index);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The mask constructor throws if any of the five bits is missing, so a partial payload
        // never yields an object.
        return new CreateAdditionalWalletRequestData(seenFields, accessToken, chainType, entropyId, entropyIdVerifier, hdWalletIndex);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
