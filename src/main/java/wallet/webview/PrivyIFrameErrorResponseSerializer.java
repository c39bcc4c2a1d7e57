/*
 * Single shared serializer for the iframe error reply. It writes and reads three required
 * elements: id as a string at index 0, event at index 1 through the serializer stored on the
 * response class, and error at index 2 through ErrorDataSerializer. deserialize gathers elements
 * in any order, records each index in a three-bit mask, and lets the response's constructor reject
 * incomplete input. The static block fixes the names and indices that both directions use.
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

public final class PrivyIFrameErrorResponseSerializer implements GeneratedSerializer {
    public static final PrivyIFrameErrorResponseSerializer INSTANCE;
    private static final SerialDescriptor descriptor;

    static {
        PrivyIFrameErrorResponseSerializer privyIFrameErrorResponseSerializer = new PrivyIFrameErrorResponseSerializer();
        INSTANCE = privyIFrameErrorResponseSerializer;
        PluginGeneratedSerialDescriptor classDescriptorBuilder = new PluginGeneratedSerialDescriptor("io.privy.wallet.webview.PrivyIFrameErrorResponse", privyIFrameErrorResponseSerializer, 3);
        // The requestId field is written and read under the name id, so the wire name differs from
        // the field name.
        classDescriptorBuilder.addElement("id", false);
        // Declared 3 elements; adding or removing one means updating the count, both methods and
        // the mask width 7 in the response class.
        classDescriptorBuilder.addElement("event", false);
        classDescriptorBuilder.addElement("error", false);
        descriptor = classDescriptorBuilder;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The event serializer comes from the response class's static array, so both classes share
        // one instance of it.
        return new KSerializer[]{StringSerializer.INSTANCE, PrivyIFrameErrorResponse.childSerializers[1], ErrorDataSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PrivyIFrameErrorResponse privyIFrameErrorResponse = (PrivyIFrameErrorResponse) obj;
        Intrinsics.checkNotNullParameter(privyIFrameErrorResponse, "value");
        SerialDescriptor serialDescriptor = descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        // Read once so the encode call below uses the same event serializer that childSerializers
        // returns.
        KSerializer[] serializerArr = PrivyIFrameErrorResponse.childSerializers;
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, privyIFrameErrorResponse.requestId);
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 1, serializerArr[1], privyIFrameErrorResponse.event);
        // The error body is nested as its own structure, written by ErrorDataSerializer with its
        // own type and message elements.
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 2, ErrorDataSerializer.INSTANCE, privyIFrameErrorResponse.error);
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
        KSerializer[] serializerArr = PrivyIFrameErrorResponse.childSerializers;
        // All three values start as null; the mask, not these nulls, decides whether the input was
        // complete.
        PrivyIFrameEvent privyIFrameEvent = null;
        String stringElement = null;
        int i = 0;
        ErrorData errorData = null;
        int iDecodeElementIndex;
        boolean decoding = true;
        while (decoding) {
            // -1 means no more elements. Indices can arrive in any order, and each branch sets its
            // own bit.
            iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (iDecodeElementIndex != -1) {
                if (iDecodeElementIndex == 0) {
                    stringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                    i |= 1;
                } else if (iDecodeElementIndex == 1) {
                    // The current event value is passed as the previous one, so a repeated element
                    // can be merged or replaced as the decoder chooses.
                    privyIFrameEvent = (PrivyIFrameEvent) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 1, serializerArr[1], privyIFrameEvent);
                    i |= 2;
                } else {
                    if (iDecodeElementIndex != 2) {
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    // The error is decoded as a nested structure and may itself throw if its type
                    // or message is missing.
                    errorData = (ErrorData) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 2, ErrorDataSerializer.INSTANCE, errorData);
                    i |= 4;
                }
            } else {
                decoding = false;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Example: id, event and error all present give 1 | 2 | 4 = 7 and the reply is built; any
        // missing element leaves its bit clear and the constructor throws.
        return new PrivyIFrameErrorResponse(i, stringElement, privyIFrameEvent, errorData);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
