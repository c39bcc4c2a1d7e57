/*
 * Serializer for a request whose data element's type varies. Each instance wraps the serializer
 * for one data type and has its own descriptor, so there is no shared singleton. It writes and
 * reads id as a string at index 0, event at index 1 through the request class's static serializer
 * array, and data at index 2 as a nullable value. deserialize collects the three elements in any
 * order with a bit mask and passes the mask and values to the request class's mask constructor.
 */
package wallet.webview;

import kotlinx.serialization.builtins.BuiltinSerializersKt;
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

public final class PrivyIFrameRequestSerializer implements GeneratedSerializer {
    private final SerialDescriptor descriptor;
    public final KSerializer dataSerializer;

    public PrivyIFrameRequestSerializer(KSerializer serializer) {
        // Passing this registers the instance as the generated serializer behind the descriptor,
        // with 3 declared elements.
        PluginGeneratedSerialDescriptor classDescriptorBuilder = new PluginGeneratedSerialDescriptor("io.privy.wallet.webview.PrivyIFrameRequest", this, 3);
        // As in the error reply, the request's id field travels under the name id.
        classDescriptorBuilder.addElement("id", false);
        classDescriptorBuilder.addElement("event", false);
        // data is declared not optional even though its value may be null; null is written
        // explicitly rather than left out.
        classDescriptorBuilder.addElement("data", false);
        this.descriptor = classDescriptorBuilder;
        this.dataSerializer = serializer;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // The data serializer is wrapped as nullable so the declared child type matches the
        // nullable encode and decode calls.
        return new KSerializer[]{StringSerializer.INSTANCE, PrivyIFrameRequest.childSerializers[1], BuiltinSerializersKt.getNullable(this.dataSerializer)};
    }

    @Override
    public final void serialize(Encoder encoder, Object obj) {
        PrivyIFrameRequest privyIFrameRequest = (PrivyIFrameRequest) obj;
        Intrinsics.checkNotNullParameter(privyIFrameRequest, "value");
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeEncoder compositeEncoderBeginStructure = encoder.beginStructure(serialDescriptor);
        KSerializer[] serializerArr = PrivyIFrameRequest.childSerializers;
        compositeEncoderBeginStructure.encodeStringElement(serialDescriptor, 0, privyIFrameRequest.id);
        compositeEncoderBeginStructure.encodeSerializableElement(serialDescriptor, 1, serializerArr[1], privyIFrameRequest.event);
        // A null data value is encoded as an explicit null through the nullable path, not skipped.
        compositeEncoderBeginStructure.encodeNullableSerializableElement(serialDescriptor, 2, this.dataSerializer, privyIFrameRequest.data);
        compositeEncoderBeginStructure.endStructure(serialDescriptor);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        // Exposes the data serializer as this type's single type argument, unlike the fixed-type
        // serializers that return an empty array.
        return new KSerializer[]{this.dataSerializer};
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor serialDescriptor = this.descriptor;
        CompositeDecoder compositeDecoderBeginStructure = decoder.beginStructure(serialDescriptor);
        // The event slot of the request's static array is shared by every instance, whatever the
        // data type.
        KSerializer[] serializerArr = PrivyIFrameRequest.childSerializers;
        int iDecodeElementIndex;
        String stringElement = null;
        PrivyIFrameEvent privyIFrameEvent = null;
        Object nullableSerializableElement = null;
        boolean decoding = true;
        int seen = 0;
        while (decoding) {
            // -1 ends decoding; elements are matched by index, so their input order does not
            // matter.
            iDecodeElementIndex = compositeDecoderBeginStructure.decodeElementIndex(serialDescriptor);
            if (iDecodeElementIndex != -1) {
                if (iDecodeElementIndex == 0) {
                    // Bit 1 records id; each branch sets a different bit, so the mask shows
                    // exactly which elements appeared.
                    seen |= 1;
                    stringElement = compositeDecoderBeginStructure.decodeStringElement(serialDescriptor, 0);
                } else if (iDecodeElementIndex == 1) {
                    privyIFrameEvent = (PrivyIFrameEvent) compositeDecoderBeginStructure.decodeSerializableElement(serialDescriptor, 1, serializerArr[1], privyIFrameEvent);
                    seen |= 2;
                } else {
                    if (iDecodeElementIndex != 2) {
                        throw new UnknownFieldException(iDecodeElementIndex);
                    }
                    // An explicit null in the input is stored as null here and still sets bit 4,
                    // so a present-but-null data element counts as seen.
                    nullableSerializableElement = compositeDecoderBeginStructure.decodeNullableSerializableElement(serialDescriptor, 2, this.dataSerializer, nullableSerializableElement);
                    seen |= 4;
                }
            } else {
                decoding = false;
            }
        }
        compositeDecoderBeginStructure.endStructure(serialDescriptor);
        // Example: id and event with no data element give mask 1 | 2 = 3. The request constructor
        // gets 3 and a null data value.
        return new PrivyIFrameRequest(seen, stringElement, privyIFrameEvent, nullableSerializableElement);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return this.descriptor;
    }
}
