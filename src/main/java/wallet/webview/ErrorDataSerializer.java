/*
 * Single shared serializer that writes and reads ErrorData as a structure with two required string
 * elements, type at index 0 and message at index 1. serialize writes both in index order.
 * deserialize loops over whatever indices the decoder reports, records each one in a bit mask, and
 * passes the mask to ErrorData's checking constructor. The descriptor built in the static block
 * sets the element order, and both methods depend on that order.
 */
package wallet.webview;

import kotlinx.serialization.internal.PluginHelperInterfacesKt;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.KSerializer;

public final class ErrorDataSerializer implements GeneratedSerializer {
    public static final ErrorDataSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        ErrorDataSerializer errorDataSerializer = new ErrorDataSerializer();
        INSTANCE = errorDataSerializer;
        // The element count of 2 must match the number of addElement calls that follow.
        PluginGeneratedSerialDescriptor classDescriptorBuilder = new PluginGeneratedSerialDescriptor("io.privy.wallet.webview.PrivyIFrameErrorResponse.ErrorData", errorDataSerializer, 2);
        // false marks the element as not optional. A decoder may therefore expect it, and the mask
        // check in ErrorData enforces it.
        classDescriptorBuilder.addElement("type", false);
        classDescriptorBuilder.addElement("message", false);
        descriptor = classDescriptorBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Order matches the descriptor: index 0 is type and index 1 is message, both plain
        // strings.
        return new KSerializer[]{StringSerializer.INSTANCE, StringSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        ErrorData errorData = (ErrorData) obj;
        Intrinsics.checkNotNullParameter(errorData, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // Elements are written by descriptor index, not by name, so the indices here must stay in
        // step with the static block.
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, errorData.type);
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 1, errorData.message);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // Both values stay null until their index is read. A missing one is caught by the mask
        // check, not here.
        String stringElement = null;
        String stringElement2 = null;
        boolean decoding = true;
        int iDecodeElementIndex;
        int i = 0;
        while (decoding) {
            // A return of -1 means the decoder has no more elements; until then it may report the
            // indices in any order.
            iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (iDecodeElementIndex != -1) {
                if (iDecodeElementIndex == 0) {
                    stringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    // Bit 1 records type. If a format repeats an element, the later value
                    // overwrites the earlier one and the bit stays set.
                    i |= 1;
                } else {
                    if (iDecodeElementIndex != 1) {
                        // An index outside 0 and 1 cannot match this descriptor, so decoding stops
                        // with an error naming that index.
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    stringElement2 = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 1);
                    i |= 2;
                }
            } else {
                decoding = false;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Example: an input with message only gives mask 2. 2 & 3 is not 3, so the constructor
        // throws a missing-field error. With both elements present the mask is 3 and the object is
        // built.
        return new ErrorData(i, stringElement, stringElement2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
