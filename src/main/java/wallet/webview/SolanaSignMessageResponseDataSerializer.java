/*
 * Reads and writes SolanaSignMessageResponseData as a structure with one string element,
 * signature. The singleton and its descriptor are built once, when the class loads. serialize
 * emits the string inside begin and end structure calls. deserialize loops until the decoder
 * reports no more elements, marking bit 0 when signature arrives, then lets the constructor throw
 * if that bit is missing.
 */
package wallet.webview;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

public final class SolanaSignMessageResponseDataSerializer implements GeneratedSerializer {
    public static final SolanaSignMessageResponseDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        SolanaSignMessageResponseDataSerializer solanaSignMessageResponseDataSerializer = new SolanaSignMessageResponseDataSerializer();
        INSTANCE = solanaSignMessageResponseDataSerializer;
        // The final argument, 1, is the element count, filled by the single addElement call below;
        // signature is therefore index 0.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.wallet.webview.SolanaSignMessageResponseData", solanaSignMessageResponseDataSerializer, 1);
        pluginGeneratedSerialDescriptor.addElement("signature", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only one child, the string serializer, matching index 0.
        return new KSerializer[]{StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        SolanaSignMessageResponseData solanaSignMessageResponseData = (SolanaSignMessageResponseData) obj;
        // A null value is rejected before the structure is opened.
        Intrinsics.checkNotNullParameter(solanaSignMessageResponseData, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0, solanaSignMessageResponseData.signature);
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
        String str = null;
        int i = 0;
        boolean z = true;
        while (z) {
            // Returns -1 at the end of input for this structure, or the index of the next element
            // present.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else {
                if (decodeElementIndex != 0) {
                    // Only index 0 exists in this descriptor, so any other index is rejected.
                    throw new UnknownFieldException(decodeElementIndex);
                }
                str = beginStructure.decodeStringElement(serialDescriptor, 0);
                // A repeated signature replaces the previous string; the bit only records
                // presence.
                i |= 1;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // With no signature in the input, i is 0 and the constructor throws instead of returning
        // an object.
        return new SolanaSignMessageResponseData(str, i);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
