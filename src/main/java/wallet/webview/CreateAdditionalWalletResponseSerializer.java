/*
 * Encodes and decodes CreateAdditionalWalletResponse as a structure with a string id at index 0
 * and a data payload at index 1, the payload handled by
 * CreateAdditionalWalletResponseDataSerializer. A single instance and its descriptor are created
 * once, when the class loads. deserialize collects both elements in any order, sets one mask bit
 * for each, and leaves the CreateAdditionalWalletResponse constructor to reject input that lacks
 * either element.
 */
package wallet.webview;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import app.wallet.request.RpcMethodDiscriminator;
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

public final class CreateAdditionalWalletResponseSerializer implements GeneratedSerializer {
    public static final CreateAdditionalWalletResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        CreateAdditionalWalletResponseSerializer createAdditionalWalletResponseSerializer = new CreateAdditionalWalletResponseSerializer();
        INSTANCE = createAdditionalWalletResponseSerializer;
        // The serial name is how PrivyIFrameSuccessResponseSerializer's sealed serializer tells
        // this variant apart from the others, so it must differ from their names. The final
        // argument, 2, is the element count that the two addElement calls fill.
        PluginGeneratedSerialDescriptor pluginGeneratedSerialDescriptor = new PluginGeneratedSerialDescriptor("privy:wallets:add", createAdditionalWalletResponseSerializer, 2);
        pluginGeneratedSerialDescriptor.addElement("id", false);
        pluginGeneratedSerialDescriptor.addElement("data", false);
        // The sealed serializer in PrivyIFrameSuccessResponseSerializer that lists this class
        // carries the same annotation with the same argument.
        pluginGeneratedSerialDescriptor.pushClassAnnotation(new RpcMethodDiscriminator(2));
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index-aligned with the descriptor: entry 0 is the serializer for id and entry 1 is the
        // serializer for data.
        return new KSerializer[]{StringSerializer.INSTANCE, CreateAdditionalWalletResponseDataSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        CreateAdditionalWalletResponse createAdditionalWalletResponse = (CreateAdditionalWalletResponse) obj;
        // A null value fails fast here, before any output is written.
        Intrinsics.checkNotNullParameter(createAdditionalWalletResponse, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder beginStructure = encoder.beginStructure(serialDescriptor);
        beginStructure.encodeStringElement(serialDescriptor, 0, createAdditionalWalletResponse.requestId);
        // The nested payload goes through its own serializer, which decides how the payload's
        // fields appear.
        beginStructure.encodeSerializableElement(serialDescriptor, 1, CreateAdditionalWalletResponseDataSerializer.INSTANCE, createAdditionalWalletResponse.data);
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
        CreateAdditionalWalletResponseData createAdditionalWalletResponseData = null;
        int i = 0;
        boolean z = true;
        while (z) {
            // Each call yields the next element index present in the input, or -1 when none
            // remain.
            int decodeElementIndex = beginStructure.decodeElementIndex(serialDescriptor);
            if (decodeElementIndex == -1) {
                z = false;
            } else if (decodeElementIndex == 0) {
                str = beginStructure.decodeStringElement(serialDescriptor, 0);
                i |= 1;
            } else if (decodeElementIndex == 1) {
                // The current value (null on the first pass) is handed back so the decoder can
                // merge a repeated data element.
                createAdditionalWalletResponseData = (CreateAdditionalWalletResponseData) beginStructure.decodeSerializableElement(serialDescriptor, 1, CreateAdditionalWalletResponseDataSerializer.INSTANCE, createAdditionalWalletResponseData);
                i |= 2;
            } else {
                // Any index other than 0 or 1 has no matching element in the descriptor.
                throw new UnknownFieldException(decodeElementIndex);
            }
        }
        beginStructure.endStructure(serialDescriptor);
        // Leaves the presence check to the constructor. For example, an input with only id gives i
        // = 1 and the constructor throws.
        return new CreateAdditionalWalletResponse(i, str, createAdditionalWalletResponseData);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
