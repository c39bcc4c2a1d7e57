/*
 * Encodes and decodes RpcRequestData as a six-element structure for kotlinx.serialization. A
 * single INSTANCE and a descriptor listing the elements in order are built once in the static
 * initializer. serialize writes the elements by index. deserialize reads them in whatever order
 * the decoder reports, sets a bit per element, and passes the mask to RpcRequestData's seenMask
 * constructor, which rejects input missing any element. request goes through the polymorphic
 * serializer kept in RpcRequestData.childSerializers.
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
import rpc.RpcRequestInfo;

public final class RpcRequestDataSerializer implements GeneratedSerializer {
    public static final RpcRequestDataSerializer INSTANCE;
    /**
     * Element indices 0 to 5 fixed here must match those used in serialize, deserialize and
     * childSerializers.
     */
    private static final SerialDescriptor descriptor;

    static {
        RpcRequestDataSerializer rpcRequestDataSerializer = new RpcRequestDataSerializer();
        INSTANCE = rpcRequestDataSerializer;
        // INSTANCE is assigned before the descriptor is built, and the descriptor receives that
        // same serializer; 6 is the element count.
        PluginGeneratedSerialDescriptor descriptorBuilder = new PluginGeneratedSerialDescriptor("io.privy.sdk.webview.RpcRequestData", rpcRequestDataSerializer, 6);
        // false marks each element as not optional, so formats treat all six as required.
        // deserialize enforces this through the mask.
        descriptorBuilder.addElement("accessToken", false);
        descriptorBuilder.addElement("entropyId", false);
        descriptorBuilder.addElement("entropyIdVerifier", false);
        descriptorBuilder.addElement("chainType", false);
        descriptorBuilder.addElement("hdWalletIndex", false);
        descriptorBuilder.addElement("request", false);
        descriptor = descriptorBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Only index 5 has a custom serializer: the polymorphic one for RpcRequestInfo. The four
        // strings use StringSerializer.INSTANCE and the index uses IntSerializer.INSTANCE.
        KSerializer requestSerializer = RpcRequestData.childSerializers[5];
        // Positions follow the descriptor: four strings, then the int index, then the polymorphic
        // request serializer.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, StringSerializer.INSTANCE, IntSerializer.INSTANCE, requestSerializer};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        RpcRequestData rpcRequestData = (RpcRequestData) obj;
        Intrinsics.checkNotNullParameter(rpcRequestData, "value");
        SerialDescriptor desc = descriptor;
        CompositeEncoder output = encoder.beginStructure(desc);
        // Only slot 5 is used; the other fields go through typed encode calls.
        KSerializer[] serializers = RpcRequestData.childSerializers;
        output.encodeStringElement(desc, 0, rpcRequestData.accessToken);
        output.encodeStringElement(desc, 1, rpcRequestData.entropyId);
        output.encodeStringElement(desc, 2, rpcRequestData.entropyIdVerifier);
        output.encodeStringElement(desc, 3, rpcRequestData.chainType);
        output.encodeIntElement(desc, 4, rpcRequestData.hdWalletIndex);
        // The sealed-class serializer dispatches on the request's runtime class, so request must
        // be one of the three registered subclasses.
        output.encodeSerializableElement(desc, 5, serializers[5], rpcRequestData.request);
        // Closes the structure after the last element so the format can finish the object.
        output.endStructure(desc);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // RpcRequestData has no type parameters, so the array is empty.
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor desc = descriptor;
        CompositeDecoder input = decoder.beginStructure(desc);
        KSerializer[] serializers = RpcRequestData.childSerializers;
        // Locals start as null or 0 and keep those values if an element never arrives. The mask,
        // not these defaults, decides whether the result is accepted.
        String accessToken = null;

        boolean reading = true;
        int seenMask = 0;
        int hdWalletIndex = 0;
        String entropyId = null;
        String entropyIdVerifier = null;
        String chainType = null;
        RpcRequestInfo request = null;
        while (reading) {
            // Indices may arrive in any order. If one repeats, the later value overwrites the
            // earlier and sets the same bit again.
            int index = input.decodeElementIndex(desc);
            switch (index) {
                // -1 is CompositeDecoder.DECODE_DONE and ends the loop.
                case -1:
                    reading = false;
                    continue;
                case 0:
                    accessToken = input.decodeStringElement(desc, 0);
                    seenMask |= 1;
                    continue;
                case 1:
                    entropyId = input.decodeStringElement(desc, 1);
                    seenMask |= 2;
                    continue;
                case 2:
                    entropyIdVerifier = input.decodeStringElement(desc, 2);
                    seenMask |= 4;
                    continue;
                case 3:
                    chainType = input.decodeStringElement(desc, 3);
                    seenMask |= 8;
                    continue;
                case 4:
                    hdWalletIndex = input.decodeIntElement(desc, 4);
                    seenMask |= 16;
                    continue;
                case 5:
                    // The previous request value is passed as the old value, which the decoder may
                    // use when this element repeats.
                    request = (RpcRequestInfo) input.decodeSerializableElement(desc, 5, serializers[5], request);
                    seenMask |= 32;
                    continue;
                default:
                    // Any index outside 0 to 5 aborts decoding.
                    throw new UnknownFieldException(index);
            }
        }
        input.endStructure(desc);
        // Example: all six elements give mask 1+2+4+8+16+32 = 63, which the constructor accepts.
        // Without hdWalletIndex the mask is 47 and construction throws.
        return new RpcRequestData(seenMask, accessToken, entropyId, entropyIdVerifier, chainType, hdWalletIndex, request);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
