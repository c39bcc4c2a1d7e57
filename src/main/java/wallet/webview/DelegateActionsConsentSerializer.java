/*
 * Serializes DelegateWalletsResponse as a structure of two required elements. Element 0 is a
 * string "id" for requestId; element 1 is a nested "data" object written and read by
 * DelegateWalletsResponseDataSerializer. deserialize notes each element it sees in a bit mask and
 * then calls the response constructor. That constructor reports missing fields against this
 * serializer's descriptor. DelegateWalletsResponseCompanion hands out this INSTANCE, and the
 * descriptor carries an RpcMethodDiscriminator class annotation.
 */
package wallet.webview;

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
import app.wallet.request.RpcMethodDiscriminator;

public final class DelegateActionsConsentSerializer implements GeneratedSerializer {
    public static final DelegateActionsConsentSerializer INSTANCE = new DelegateActionsConsentSerializer();
    private static final SerialDescriptor descriptor;

    static {
        // The serial name is what a format sees for this type. The count of 2 has to equal the
        // number of addElement calls below.
        PluginGeneratedSerialDescriptor xs = new PluginGeneratedSerialDescriptor("privy:delegated-actions:consent", INSTANCE, 2);
        // The encoded key is "id" even though the Java field is requestId.
        xs.addElement("id", false);
        xs.addElement("data", false);
        // Attaches the annotation to the descriptor, so it is readable through the descriptor's
        // annotations.
        xs.pushClassAnnotation(new RpcMethodDiscriminator(2));
        descriptor = xs;
    }

    @Override
    public final KSerializer[] childSerializers() {
        // Index 0 uses the string serializer and index 1 the nested data serializer, in element
        // order.
        return new KSerializer[]{StringSerializer.INSTANCE, DelegateWalletsResponseDataSerializer.INSTANCE};
    }

    @Override
    public final void serialize(Encoder encoder, Object value) {
        DelegateWalletsResponse target = (DelegateWalletsResponse) value;
        Intrinsics.checkNotNullParameter(target, "value");
        SerialDescriptor auto = descriptor;
        CompositeEncoder composite = encoder.beginStructure(auto);
        composite.encodeStringElement(auto, 0, target.requestId);
        // The nested data object is encoded with its own serializer as element 1.
        composite.encodeSerializableElement(auto, 1, DelegateWalletsResponseDataSerializer.INSTANCE, target.data);
        composite.endStructure(auto);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return PluginHelperInterfacesKt.EMPTY_SERIALIZER_ARRAY;
    }

    @Override
    public final Object deserialize(Decoder decoder) {
        SerialDescriptor auto = descriptor;
        CompositeDecoder composite = decoder.beginStructure(auto);
        boolean flag = true;
        // Bit 0 of cursor tracks id and bit 1 tracks data.
        int cursor = 0;
        String row = null;
        DelegateWalletsResponseData row2 = null;
        while (flag) {
            int op = composite.decodeElementIndex(auto);
            switch (op) {
                // The decoder reports -1 (CompositeDecoder.DECODE_DONE) once every present element
                // has been read.
                case -1: {
                    flag = false;
                    break;
                }
                case 0: {
                    row = composite.decodeStringElement(auto, 0);
                    cursor |= 1;
                    break;
                }
                case 1: {
                    // The value read earlier, null the first time, is passed as the previous
                    // value, so a duplicate data key is decoded with that earlier result
                    // available.
                    row2 = (DelegateWalletsResponseData) composite.decodeSerializableElement(auto, 1, DelegateWalletsResponseDataSerializer.INSTANCE, row2);
                    // For example, input with only data yields cursor 2; the constructor then sees
                    // 2 & 3 = 2 and reports id as missing.
                    cursor |= 2;
                    break;
                }
                default: {
                    // Indices beyond 1 are not part of this descriptor.
                    throw new UnknownFieldException(op);
                }
            }
        }
        // The structure is closed ahead of construction, so the decoder completes this object
        // first.
        composite.endStructure(auto);
        return new DelegateWalletsResponse(cursor, row, row2);
    }

    @Override
    public final SerialDescriptor getDescriptor() {
        return descriptor;
    }
}
