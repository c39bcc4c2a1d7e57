/*
 * Reads and writes RecoverWalletRequestData with kotlinx.serialization using one static descriptor
 * of three required string elements: accessToken, entropyId and entropyIdVerifier at indices 0, 1
 * and 2. serialize writes them in index order. deserialize accepts them in any order and sets one
 * mask bit per element read. It passes the mask and the three values to the
 * RecoverWalletRequestData constructor.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlinx.serialization.internal.StringSerializer;

public final class RecoverWalletRequestDataSerializer implements GeneratedSerializer {
    /**
     * Set before the static block runs, since the descriptor is built with it.
     */
    public static final RecoverWalletRequestDataSerializer INSTANCE = new RecoverWalletRequestDataSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The count 3 and the element order fix the indices used below; changing either means
        // changing all three methods.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("io.privy.sdk.webview.RecoverWalletRequestData", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("accessToken", false);
        pluginGeneratedSerialDescriptor.addElement("entropyId", false);
        pluginGeneratedSerialDescriptor.addElement("entropyIdVerifier", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        StringSerializer stringSerializer = StringSerializer.INSTANCE;
        // One string serializer per element, listed by index.
        return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RecoverWalletRequestData recoverWalletRequestData = (RecoverWalletRequestData) obj;
        // Rejects a null value; an argument of any other type fails at the cast above.
        Intrinsics.checkNotNullParameter(recoverWalletRequestData, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0, recoverWalletRequestData.accessToken);
        beginStructure.encodeStringElement(serialDescriptor, 1, recoverWalletRequestData.entropyId);
        beginStructure.encodeStringElement(serialDescriptor, 2, recoverWalletRequestData.entropyIdVerifier);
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
        String accessToken = null;
        String entropyId = null;
        String entropyIdVerifier = null;
        // Bits 1, 2 and 4 mark accessToken, entropyId and entropyIdVerifier as read, and missing
        // elements stay null here; for example, input with only the first two elements gives a
        // mask of 3.
        int seenFields = 0;
        boolean reading = true;
        while (reading) {
            int index = beginStructure.decodeElementIndex(serialDescriptor);
            // -1 is the decoder's signal that the structure has no more elements.
            if (index == -1) {
                reading = false;
            } else if (index == 0) {
                accessToken = beginStructure.decodeStringElement(serialDescriptor, 0);
                seenFields |= 1;
            } else if (index == 1) {
                entropyId = beginStructure.decodeStringElement(serialDescriptor, 1);
                seenFields |= 2;
            } else {
                if (index != 2) {
                    // Any index outside 0 to 2 aborts decoding.
                    throw new UnknownFieldException(index);
                }
                entropyIdVerifier = beginStructure.decodeStringElement(serialDescriptor, 2);
                seenFields |= 4;
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // The mask travels with the values so the constructor can see which elements were absent.
        return new RecoverWalletRequestData(seenFields, accessToken, entropyId, entropyIdVerifier);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
